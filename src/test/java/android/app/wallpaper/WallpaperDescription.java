package android.app.wallpaper;

/**
 * Test-only and empty: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which
 * the SDK 35 jar lacks, so WallpaperManager fails to load without it.
 */
public class WallpaperDescription {
}
