/*
 * Checks MyApplication's app open ad manager against ad classes whose loads end on the main looper
 * and whose show posts its dismissal there, so each test controls timing by running that looper.
 * The manager's fields appOpenAd, loadTime, isLoadingAd and isShowingAd are set and read directly
 * to stage each case. Foreground detection goes through the process-wide ProcessLifecycleOwner,
 * which outlives each test's application, hence the cleanup around the one test that uses it.
 */
package com.valsadex.oceanwaveslivewallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.ads.callbacks.FullScreenAdCallback;

import c.d.b.a.a.o;
import c.d.b.a.e.a.ii2;
import c.d.b.a.e.a.vn2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /**
     * Robolectric gives each test a new application, so these fields bind to a fresh manager per
     * test.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final MyApplication.AppOpenAdManager manager = app.appOpenAdManager;
    private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

    @Test
    public void adLoadsOnForegroundAndShowsOnTheNext() throws Exception {
        // Robolectric makes a new application for each test, but ProcessLifecycleOwner is one per
        // JVM: drop the earlier tests' applications from it, as a real process holds just one.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // mObserverMap is a private LifecycleRegistry field reached by reflection; if the library
        // renamed it, getDeclaredField would throw NoSuchFieldException.
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        // The keys are the registered observers, and each one other than this test's application
        // is removed.
        for (Map.Entry<?, ?> observer : (Iterable<Map.Entry<?, ?>>) observers.get(process)) {
            if (observer.getKey() != app) {
                process.removeObserver((LifecycleObserver) observer.getKey());
            }
        }
        // Sets up the process lifecycle before the activity starts, so the activity's start moves
        // the process into the foreground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            assertSame(home.get(), app.currentActivity);
            // Runs the load queued by the first foreground, which leaves a loaded ad in appOpenAd.
            mainLooper.idle();
            ii2 ad = (ii2) manager.appOpenAd;
            assertNotNull(ad);

            home.pause().stop();
            // Waiting 700 ms passes ProcessLifecycleOwner's stop delay, so the process counts as
            // backgrounded and the resume below is a new foreground.
            mainLooper.idleFor(Duration.ofMillis(700));
            home.restart().resume();
            // The new foreground shows the waiting ad at once: isShowingAd is set, and the ad's
            // holder carries this app's dismissal callback.
            assertTrue(manager.isShowingAd);
            assertTrue(ad.b.b instanceof FullScreenAdCallback);

            // Running the looper delivers the posted dismissal, which clears the ad and starts a
            // new load; the same idle runs that load, so appOpenAd now holds a different ad.
            mainLooper.idle();
            assertFalse(manager.isShowingAd);
            assertNotNull(manager.appOpenAd);
            assertNotSame(ad, manager.appOpenAd);
        } finally {
            // ProcessLifecycleOwner outlives the test: leave it stopped for the next one.
            home.pause().stop().destroy();
            mainLooper.idleFor(Duration.ofMillis(700));
        }
    }

    @Test
    public void adOlderThanFourHoursIsNotAvailable() {
        manager.appOpenAd = new ii2();
        // 14400000 ms is four hours, so an ad loaded one minute short of that counts as available.
        // After the minute is taken off, the ad's age is four hours plus the few ms the test has
        // taken, which is past the limit.
        manager.loadTime = new Date().getTime() - 14400000L + 60000L;
        assertTrue(manager.isAdAvailable());
        manager.loadTime -= 60000L;
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void loadAdReturnsEarlyWhileALoadRuns() {
        // The second call comes while the first is still loading, so it returns without queuing
        // anything. One task then empties the looper, which proves only one load was queued.
        manager.loadAd(app);
        manager.loadAd(app);
        mainLooper.runOneTask();
        assertTrue(mainLooper.isIdle());
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void failedLoadLetsALaterLoadRun() {
        // Sets the error that the next load ends with.
        vn2.nextLoadError = new o(3, "No fill.");
        manager.loadAd(app);
        mainLooper.idle();
        // After the failure isLoadingAd is cleared and no ad is kept, so the second loadAd is not
        // turned away and it succeeds.
        assertFalse(manager.isLoadingAd);
        assertNull(manager.appOpenAd);
        manager.loadAd(app);
        mainLooper.idle();
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void activitiesStartedUnderAnAdAreNotTracked() {
        // While an ad shows, an activity started over it must not become currentActivity, which
        // stays null because no other activity was started.
        manager.isShowingAd = true;
        Robolectric.buildActivity(SettingsActivity.class).setup();
        assertNull(app.currentActivity);
    }

    @Test
    public void adapterCallsOnMoveToForegroundOncePerDispatchOnStartOnly() {
        // Gives the application a current activity, built but never started, for
        // onMoveToForeground to use.
        app.currentActivity = Robolectric.buildActivity(SettingsActivity.class).get();
        MyApplication_LifecycleAdapter adapter = new MyApplication_LifecycleAdapter(app);
        MethodCallsLogger logger = new MethodCallsLogger();
        // With onAny true the adapter skips its named handlers, and ON_STOP has no handler, so
        // neither of these calls loads.
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_STOP, false, logger);
        assertFalse(manager.isLoadingAd);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertTrue(manager.isLoadingAd);
        // Cleared so that a load started by the next call would show.
        manager.isLoadingAd = false;
        // The same logger has already approved onMoveToForeground, so a second ON_START in one
        // dispatch is refused and no load starts.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertFalse(manager.isLoadingAd);
    }
}
