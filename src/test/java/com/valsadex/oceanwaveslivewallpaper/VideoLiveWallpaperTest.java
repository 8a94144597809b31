/*
 * Runs the wallpaper engine by hand against a plain SurfaceView holder, calling onCreate and then
 * onSurfaceCreated in the order the system would. It follows the player through the states and
 * volumes that ShadowMediaPlayer reports. Broadcasts reach the engine only when the main looper is
 * idled after sending.
 */
package com.valsadex.oceanwaveslivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import components.LiveWallpaperEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoLiveWallpaperTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SurfaceHolder holder = new SurfaceView(app).getHolder();
    private LiveWallpaperEngine engine;

    @Before
    public void bindTheWallpaper() throws Exception {
        // ShadowMediaPlayer needs media info registered for a data source before prepare; this
        // gives the raw video a 1000 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.getResources().openRawResourceFd(R.raw.video)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setupService creates the service, and the engine comes from its onCreateEngine.
        engine = (LiveWallpaperEngine) Robolectric.setupService(VideoLiveWallpaper.class).onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
    }

    private void send(int action) {
        app.sendBroadcast(new Intent("com.valsadex.oceanwaveslivewallpaper").putExtra("action", action));
        // sendBroadcast only queues delivery, and idling the main looper runs the receiver.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void playsTheVideoLoopingAndSilentWhileVisible() {
        ShadowMediaPlayer player = shadowOf(engine.player);
        assertEquals(State.STARTED, player.getState());
        assertTrue(engine.player.isLooping());
        // A left volume of 0 shows that the player started muted.
        assertEquals(0f, player.getLeftVolume(), 0f);
        engine.onVisibilityChanged(false);
        assertEquals(State.PAUSED, player.getState());
        engine.onVisibilityChanged(true);
        assertEquals(State.STARTED, player.getState());
        // Destroying the surface releases the player, which ShadowMediaPlayer reports as END.
        engine.onSurfaceDestroyed(holder);
        assertEquals(State.END, player.getState());
    }

    @Test
    public void homeBroadcastSilencesAndActionOneElevenRestoresSound() {
        ShadowMediaPlayer player = shadowOf(engine.player);
        // The volume is raised first, so a later 0 can only come from the broadcast MainActivity
        // sends when it launches.
        send(111);
        assertEquals(1f, player.getLeftVolume(), 0f);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(0f, player.getLeftVolume(), 0f);

        // After onDestroy the receiver is unregistered, so action 111 no longer reaches the player
        // and the volume stays at 0.
        engine.onDestroy();
        send(111);
        assertEquals(0f, player.getLeftVolume(), 0f);
    }
}
