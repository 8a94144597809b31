/*
 * Live wallpaper service; onCreateEngine returns a new LiveWallpaperEngine tied to this service
 * for each request.
 */
package com.valsadex.oceanwaveslivewallpaper;

import components.LiveWallpaperEngine;

import android.service.wallpaper.WallpaperService;

public class VideoLiveWallpaper extends WallpaperService {
    public static final int DEFAULT_ACTION = 0;

    @Override
    public final Engine onCreateEngine() {
        return new LiveWallpaperEngine(this);
    }
}
