/*
 * Drives MainActivity in Robolectric through its buttons and the back key, then checks the
 * intents, broadcasts, toasts, panel visibility and bar colours that result. Each test starts from
 * a freshly set-up activity. Clicks that start activities are read back from the shadow's queue of
 * started intents. Finishing the panel's slide-out needs the main looper's clock moved on by 300
 * ms, after which the hide task has run.
 */
package com.valsadex.oceanwaveslivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity takes the oldest started intent off the queue and returns null when
     * nothing was started.
     */
    private Intent clickAndGetStarted(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Activity tracks the back key on press and acts on release, so both events are needed for one
     * back press.
     */
    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void launchShowsTheButtonsAndSendsAction110() {
        // isShown is true only if the view and every ancestor are visible and the view is attached
        // to a window.
        assertTrue(activity.findViewById(R.id.wallpaper_apply).isShown());
        assertTrue(activity.findViewById(R.id.wallpaper_reset).isShown());
        assertTrue(activity.findViewById(R.id.wallpaper_settings).isShown());
        assertFalse(activity.panel.isShown());
        // Index 0 is the first broadcast sent since the application was created, so the mute
        // request must come before any other broadcast.
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals("com.valsadex.oceanwaveslivewallpaper", sent.get(0).getAction());
        assertEquals(110, sent.get(0).getIntExtra("action", 0));
    }

    @Test
    public void applyOpensTheChooserForThisWallpaper() {
        Intent chooser = clickAndGetStarted(R.id.wallpaper_apply);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, VideoLiveWallpaper.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void resetClearsTheWallpaperAndSaysSo() {
        activity.findViewById(R.id.wallpaper_reset).performClick();
        assertEquals(activity.getString(R.string.wallpaper_reset_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpensTheSettingsScreen() {
        Intent settings = clickAndGetStarted(R.id.wallpaper_settings);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void backSlidesThePanelUpThenDown() {
        // The theme's colours are read before any back press so they can be compared once the
        // panel has closed.
        int themeStatusBar = activity.getWindow().getStatusBarColor();
        int themeNavigationBar = activity.getWindow().getNavigationBarColor();

        // On the first back the panel was hidden, so it slides up and the bars take the panel
        // colours at once, with no looper time passing.
        back();
        assertTrue(activity.slidePanel.isShown());
        assertEquals(activity.getColor(R.color.panel_status_bar), activity.getWindow().getStatusBarColor());
        assertEquals(activity.getColor(R.color.panel_navigation_bar), activity.getWindow().getNavigationBarColor());

        // The second back starts the slide down, and the panel stays shown until 300 ms of main
        // looper time lets the hide task set both views GONE and restore the theme colours.
        back();
        assertTrue(activity.slidePanel.isShown());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, activity.panel.getVisibility());
        assertEquals(View.GONE, activity.slidePanel.getVisibility());
        assertEquals(themeStatusBar, activity.getWindow().getStatusBarColor());
        assertEquals(themeNavigationBar, activity.getWindow().getNavigationBarColor());
        // While the back callback is enabled, back only toggles the panel and never finishes the
        // activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void panelButtonsCloseThePanelOrLeave() {
        // Opens the panel so its buttons can be clicked: the right one closes it after the same
        // 300 ms, and the left one finishes the activity at once.
        back();
        activity.rightButton.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(activity.panel.isShown());
        assertFalse(activity.isFinishing());

        back();
        activity.leftButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
