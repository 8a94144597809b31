/*
 * Launches the activity that the package manager names as the launch entry and runs it through
 * Robolectric's full setup. It then walks the visible view tree, printing each view's id, class
 * and text, and renders the decor view into a PNG file. The provider setup has to come before the
 * activity is built, just as providers exist before any activity on a device.
 */
package com.valsadex.oceanwaveslivewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, not a test: starts the app in Robolectric as Android does, prints the launcher
 * screen's visible views and draws it to target/screen.png. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Android creates the manifest's providers as the process starts; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Context app = RuntimeEnvironment.getApplication();
        // The launcher activity is read from the manifest rather than named here, so the run
        // follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start, postCreate, resume and visible, so the window is laid out
        // before it is measured and drawn below.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // Width and height come from that layout; a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which for a Maven run is the module root,
        // and the target directory must already exist.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with its whole subtree, so only views on
        // screen get printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id prints as a dash; getResourceEntryName gives the bare name, for
        // example wallpaper_apply for R.id.wallpaper_apply.
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(id + " " + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The walk is depth-first in child order with no indentation, so the output does
                // not show nesting.
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
