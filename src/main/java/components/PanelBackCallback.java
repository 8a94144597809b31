package components;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.valsadex.oceanwaveslivewallpaper.MainActivity;

/**
 * Back on the home screen: slides the bottom panel up while it is hidden, down while it shows.
 */
public class PanelBackCallback extends OnBackPressedCallback {
    private final MainActivity activity;

    public PanelBackCallback(MainActivity activity) {
        // true enables the callback at once, so back slides the panel instead of finishing the
        // activity.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // Anything other than VISIBLE, INVISIBLE included, counts as hidden, so back slides the
        // panel up.
        activity.animatePanel(activity.panel.getVisibility() != View.VISIBLE);
    }
}
