package components;

import android.view.View;

import com.valsadex.oceanwaveslivewallpaper.MainActivity;

/**
 * The bottom panel's buttons: 0, the left one, leaves the app; 1, the right one, closes the panel.
 */
public class ButtonClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final int index;

    public ButtonClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Every index other than 0 closes the panel, not only 1.
        if (index == 0) {
            // Ends the activity at once; it does not wait for the panel to slide.
            activity.finish();
        } else {
            activity.animatePanel(false);
        }
    }
}
