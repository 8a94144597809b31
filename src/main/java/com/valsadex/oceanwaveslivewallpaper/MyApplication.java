package com.valsadex.oceanwaveslivewallpaper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.callbacks.FullScreenAdCallback;
import app.ads.callbacks.ShowAdCompleteListener;

import c.b.b.n2;
import c.d.b.a.a.o;
import c.d.b.a.a.q;
import c.d.b.a.a.w.a_2;
import c.d.b.a.e.a.dn2;
import c.d.b.a.e.a.em2;
import c.d.b.a.e.a.gi2;
import c.d.b.a.e.a.gm2;
import c.d.b.a.e.a.ib;
import c.d.b.a.e.a.ii2;
import c.d.b.a.e.a.np2;
import c.d.b.a.e.a.qm2;
import c.d.b.a.e.a.qp2;
import c.d.b.a.e.a.rm2;
import c.d.b.a.e.a.vm2;
import c.d.b.a.e.a.vn2;

import java.util.Date;

/**
 * Listens to each activity start to remember the current activity, and to process start to show
 * the app open ad.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    /**
     * Initializes the ads SDK and registers the lifecycle callbacks.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(this);

        q.m(this, new c.d.b.a.a.b0.c_2()
        {
            @Override
            public void a(c.d.b.a.a.b0.b_2 initializationStatus)
            {
            }
        });

        // Observes the whole process, so ON_START fires once when the app comes to the foreground,
        // not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * AppOpen Callback
     */
    public interface AppOpenCallback {
    }

    /**
     * AppOpenManager
     */
    public class AppOpenAdManager {

        private static final String TAG = "AppOpenAdManager";

        /**
         * AppOpenAd
         */
        public a_2 appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        public long loadTime = 0;

        /**
         * Returns if AppOpen Ad is loaded and less than four hours old
         */
        public final boolean isAdAvailable() {
            // 14400000 ms is 4 hours (4 × 60 × 60 × 1000); an ad loaded at time T counts as
            // available until just before T + 4 h, and a null ad is never available.
            return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
        }

        /**
         * Load AppOpen Ad
         */
        public final void loadAd(Context context) {

            // Do not load ad if one is already loading or loaded
            if (isLoadingAd || isAdAvailable())
                return;
            // Set before the request starts so a second call during loading returns early; both
            // callbacks and a failed remote call clear it, so a failed load allows a retry.
            isLoadingAd = true;

            qp2 builder=  new qp2();
            builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            np2 request = new np2(builder);

            a_2.a_3 loadCallback =
                    new a_2.a_3() {
                        @Override
                        public void b(Object ad) {

                            appOpenAd = (a_2) ad;
                            isLoadingAd = false;
                            // The age check in isAdAvailable runs from this moment, not from when
                            // the request was sent.
                            loadTime = (new Date()).getTime();

                        }

                        @Override
                        public void a(o loadAdError) {
                            // Handle the error.
                            isLoadingAd = false;
                        }

                    };

            // Load the app open ad through the ads SDK.
            q.g(context, "Context cannot be null.");
            q.g("ca-app-pub-0000000000000000/0000000000", "adUnitId cannot be null.");
            ib adapterCreator = new ib();
            try {
                gm2 adConfig = gm2.d();
                rm2 clientApi = dn2.j.b;
                vn2 adManager = new vm2(clientApi, context, adConfig, "ca-app-pub-0000000000000000/0000000000", adapterCreator)
                        .b(context, false);
                adManager.R3(new qm2(1));
                adManager.p2(new gi2(loadCallback, "ca-app-pub-0000000000000000/0000000000"));
                adManager.Z3(em2.a(context, request));
            } catch (RemoteException e) {
                isLoadingAd = false;
                n2.K2("#007 Could not call remote method.", e);
            }
        }

        /**
         * Show the ad if one isn't already showing.
         */

        public static void showAdIfAvailable(AppOpenAdManager manager, Activity activity) {

            final ShowAdCompleteListener callback = new ShowAdCompleteListener(manager);

            // This check comes first so a foreground event during a running ad neither reloads nor
            // shows a second ad.
            if (manager.isShowingAd) {
                Log.d(TAG, "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, load the ad.
            if (!manager.isAdAvailable()) {
                Log.d(TAG, "The app open ad is not ready yet.");
                // The ad is not shown on this event; at best it is ready for the next foreground
                // event.
                manager.loadAd(activity);
                return;
            }

            Log.d(TAG, "Will show ad.");
            ((ii2) manager.appOpenAd).b.b = new FullScreenAdCallback(manager, callback, activity);
            // Set before the show call so onActivityStarted stops tracking activities while the ad
            // is on screen; if the call throws, the flag is cleared again.
            manager.isShowingAd = true;
            ii2 ad = (ii2) manager.appOpenAd;
            try {
                ad.a.A2(new c.d.b.a.c.b_2<>(activity), ad.b);
            } catch (RemoteException e) {
                manager.isShowingAd = false;
                n2.K2("#007 Could not call remote method.", e);
            }
        }

        public static boolean isShowingAd(AppOpenAdManager manager)
        {
            return manager.isShowingAd;
        }
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Track the current activity only while no ad is showing.
        if (!AppOpenAdManager.isShowingAd(appOpenAdManager)) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    /**
     * LifecycleObserver method that shows the app open ad when the app enters the foreground.
     */
    @OnLifecycleEvent(Event.ON_START)
    public void onMoveToForeground() {
        // currentActivity is null until some activity has started without an ad showing; the null
        // is passed on unchecked.
        AppOpenAdManager.showAdIfAvailable(appOpenAdManager, currentActivity);
    }
}
