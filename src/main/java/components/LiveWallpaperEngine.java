/*
 * Ties a MediaPlayer to the life of the wallpaper surface and a broadcast receiver to the life of
 * the engine. onCreate registers the receiver, and onSurfaceCreated builds a muted, looping player
 * on the surface and starts it. Visibility changes pause or resume the player, onSurfaceDestroyed
 * releases it and clears the field, and onDestroy unregisters the receiver. The receiver and the
 * visibility handler share the player field and do nothing while it is null, which is before a
 * surface exists or after it is gone.
 */
package components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.valsadex.oceanwaveslivewallpaper.R;

import java.io.IOException;

/**
 * Plays the app's video in a loop on the wallpaper surface. MainActivity's broadcast on the
 * package-named action mutes it (action 110) or gives it its sound back (action 111).
 */
public class LiveWallpaperEngine extends WallpaperService.Engine {
    private final WallpaperService service;
    /**
     * Null until a surface is created and again after it is destroyed.
     */
    public MediaPlayer player;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra reads as 0, which matches neither code, so it changes
            // nothing.
            int action = intent.getIntExtra("action", 0);
            // The registration lasts as long as the engine, not the surface, so a broadcast can
            // arrive while no player exists.
            if (player == null) {
                return;
            }
            if (action == 110) {
                player.setVolume(0, 0);
            } else if (action == 111) {
                player.setVolume(1, 1);
            }
        }
    };

    public LiveWallpaperEngine(WallpaperService service) {
        // Engine is an inner class of WallpaperService, so the outer instance must be passed
        // through this qualified super call.
        service.super();
        this.service = service;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // The service context holds this registration, so onDestroy must unregister on the same
        // service.
        service.registerReceiver(receiver, new IntentFilter("com.valsadex.oceanwaveslivewallpaper"));
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        player = new MediaPlayer();
        // The try-with-resources block closes the descriptor once prepare and start have returned.
        try (AssetFileDescriptor video = service.getResources().openRawResourceFd(R.raw.video)) {
            player.setDataSource(video);
            player.setSurface(holder.getSurface());
            player.setLooping(true);
            // The player starts silent, and only an action 111 broadcast raises its volume.
            player.setVolume(0, 0);
            // The player must be prepared before start is called.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (player == null) {
            return;
        }
        if (visible) {
            player.start();
        } else {
            player.pause();
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        // A released player can't be reused, so the field is cleared and the next onSurfaceCreated
        // builds a new one.
        player.release();
        player = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        service.unregisterReceiver(receiver);
    }
}
