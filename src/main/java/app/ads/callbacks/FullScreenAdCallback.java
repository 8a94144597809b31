package app.ads.callbacks;

import android.app.Activity;

import c.d.b.a.a.l;

import com.valsadex.oceanwaveslivewallpaper.MyApplication.AppOpenAdManager;

/**
 * Follows a showing app open ad: once it is dismissed, the manager forgets it and loads the next.
 */
public class FullScreenAdCallback extends l {
    private final AppOpenAdManager manager;
    private final ShowAdCompleteListener listener;
    private final Activity activity;

    /**
     * activity is passed to loadAd once the ad is dismissed, so the next ad is loaded for it.
     */
    public FullScreenAdCallback(AppOpenAdManager manager, ShowAdCompleteListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * The ad was dismissed.
     */
    @Override
    public void a() {
        // Both are reset before loadAd runs, so the manager holds no dismissed ad and no longer
        // counts as showing when the next load starts.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }
}
