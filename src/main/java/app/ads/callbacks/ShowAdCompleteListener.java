package app.ads.callbacks;

import com.valsadex.oceanwaveslivewallpaper.MyApplication.AppOpenAdManager;

/**
 * Told once the app open ad is closed; the user is then back on the activity under the ad.
 */
public class ShowAdCompleteListener {
    public ShowAdCompleteListener(AppOpenAdManager manager) {
    }

    /**
     * FullScreenAdCallback calls this after clearing the ad and before the next load.
     */
    public void onShowAdComplete() {
    }
}
