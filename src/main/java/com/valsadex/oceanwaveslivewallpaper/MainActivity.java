/*
 * Home screen of the app: onCreate binds layout views into fields, wires three wallpaper buttons
 * to onClick and two panel buttons to ButtonClickListener, then sends a broadcast carrying an
 * action code and registers a back handler. onClick picks its work by view id: open the system
 * live wallpaper chooser, clear the current wallpaper, or start SettingsActivity. animatePanel
 * slides the panel in or out over 300 ms and recolors the system bars when showing it. It relies
 * on the panel and slidePanel fields, so onCreate must have run first.
 */
package com.valsadex.oceanwaveslivewallpaper;

import androidx.core.content.ContextCompat;

import components.ButtonClickListener;
import components.PanelBackCallback;
import components.PanelHideTask;
import tasks.DelayedRunnable;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import java.io.IOException;

public class MainActivity extends ComponentActivity implements View.OnClickListener {
    public final boolean firstRun = true;
    public static final int defaultMode = 0;
    /**
     * panel is the frame whose visibility is switched, while slidePanel is the view that carries
     * the slide animation.
     */
    public View panel;
    public LinearLayout slidePanel;
    public Button leftButton, rightButton;
    public LinearLayout background;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads the IAB TCF gdprApplies flag, with 5 as the result when the key has never been
        // stored.
        int consent = prefs.getInt("IABTCF_gdprApplies", 5);

        LinearLayout mainLayout = findViewById(R.id.mainLayout);

        panel = findViewById(R.id.slidePanelFrame);

        background = findViewById(R.id.background);

        slidePanel = findViewById(R.id.slidePanel);
        FrameLayout slideWrapper = findViewById(R.id.slidePanelWrapper);

        leftButton = findViewById(R.id.image_gradient_angle);
        rightButton = findViewById(R.id.apply_to_all);

        Button wallpaperApply = findViewById(R.id.wallpaper_apply);
        Button wallpaperReset = findViewById(R.id.wallpaper_reset);
        Button wallpaperSettings = findViewById(R.id.wallpaper_settings);

        wallpaperApply.setOnClickListener(this);
        wallpaperReset.setOnClickListener(this);
        wallpaperSettings.setOnClickListener(this);

        background.setBackgroundColor(getResources().getColor(R.color.home_background));
        slidePanel.setBackgroundResource(R.drawable.slide_panel);

        leftButton.setOnClickListener(new ButtonClickListener(this, 0));
        rightButton.setOnClickListener(new ButtonClickListener(this, 1));

        // firstRun is a final field set to true, so this branch runs on every create.
        if (firstRun) {
            // Notify the wallpaper service with action code 110
            Intent triggerIntent = new Intent("com.valsadex.oceanwaveslivewallpaper");
            triggerIntent.putExtra("action", 110);
            getApplicationContext().sendBroadcast(triggerIntent);
        }
        else {
            // Notify the wallpaper service with action code 111
            Intent triggerIntent = new Intent("com.valsadex.oceanwaveslivewallpaper");
            triggerIntent.putExtra("action", 111);
            getApplicationContext().sendBroadcast(triggerIntent);
        }

        // The callback is bound to this activity's lifecycle and is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new PanelBackCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Each id is tested in its own if, but a view has one id, so at most one branch runs per
        // click.
        if (view.getId() == R.id.wallpaper_apply) {
            // Open the live wallpaper chooser for this wallpaper
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(this, VideoLiveWallpaper.class));
            startActivity(intent);
        }
        if (view.getId() == R.id.wallpaper_reset) {
            // Remove actual wallpaper
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            try {
                // clear() can throw IOException, which is only logged, and the confirmation toast
                // below still shows in that case.
                myWallpaperManager.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Show confirmation message
            Toast toast = Toast.makeText(getApplicationContext(), R.string.wallpaper_reset_done, Toast.LENGTH_SHORT);
            // Places the toast at the top, centered horizontally, 380 pixels below the top edge.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 380);
            toast.show();
        }
        if (view.getId() == R.id.wallpaper_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Slides the panel in when visible is true and out when it is false, animating over the height
     * of the root view.
     */
    public final void animatePanel(boolean visible) {
        if (visible) {
            panel.setVisibility(View.VISIBLE);

            slidePanel.setVisibility(View.VISIBLE);

            // Starts one root height below its place and ends at its laid-out spot. If root has
            // not been laid out yet, its height is 0 and the panel does not move.
            TranslateAnimation anim = new TranslateAnimation(0, 0, findViewById(R.id.root).getHeight(), 0);
            anim.setDuration(300);
            // Keeps the end transform after the animation, so a hidden panel stays off screen
            // until its visibility changes.
            anim.setFillAfter(true);
            slidePanel.startAnimation(anim);

            // Bar colors are set only in this show branch.
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.panel_navigation_bar));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.panel_status_bar));
        } else {
            // Runs the reverse path, from the resting spot down by the root height.
            TranslateAnimation anim = new TranslateAnimation(0, 0, 0, findViewById(R.id.root).getHeight());
            anim.setDuration(300);
            anim.setFillAfter(true);
            slidePanel.startAnimation(anim);

            // Hide the panel once the slide-out animation has finished
            new Handler(Looper.getMainLooper())
                    .postDelayed(new DelayedRunnable(6, new PanelHideTask(this, 0)), 300);
        }
    }
}
