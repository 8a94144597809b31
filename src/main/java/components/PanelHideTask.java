package components;

import android.content.res.TypedArray;
import android.view.View;

import com.valsadex.oceanwaveslivewallpaper.MainActivity;

/**
 * Runs once the panel has slid out: hides it and gives the bars back the theme's colours. The
 * number only tags where it was made.
 */
public class PanelHideTask implements Runnable {
    private final MainActivity activity;

    public PanelHideTask(MainActivity activity, int id) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.panel.setVisibility(View.GONE);
        activity.slidePanel.setVisibility(View.GONE);
        // Reads the theme's own bar colours, undoing the panel colours set while it showed; a
        // missing attribute gives 0.
        TypedArray bars = activity.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.statusBarColor, android.R.attr.navigationBarColor});
        activity.getWindow().setStatusBarColor(bars.getColor(0, 0));
        activity.getWindow().setNavigationBarColor(bars.getColor(1, 0));
        // Recycled only after both reads; the array must not be used afterwards.
        bars.recycle();
    }
}
