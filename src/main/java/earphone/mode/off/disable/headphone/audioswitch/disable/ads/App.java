/*
 * Bootstraps the process and shows app-open ads. onCreate initializes the Mobile Ads SDK, creates
 * a low-importance notification channel on Android O and later, builds the AppOpenManager,
 * initializes OneSignal and, when a network is available, attaches a listener to the remote config
 * task. AppOpenManager registers both for per-activity callbacks, which track the visible activity
 * in the outer currentActivity field, and for process-wide lifecycle events. On each process
 * ON_START it shows a cached ad if one is fresh, or else starts loading one. Load results reach it
 * through AppOpenLoadCallback, and dismissal reaches it through AppOpenFullScreenCallback; both
 * are handed this manager.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable.ads;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.onesignal.OneSignal;

import java.util.Date;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigTask;

import ads.AdClosedListener;
import ads.AppActions;
import ads.InitializationListener;
import ads.QurekaConfigListener;

public class App extends MultiDexApplication{

    /**
     * Written only by AppOpenManager: set when an activity starts or resumes, and cleared to null
     * when any activity is destroyed.
     */
    public Activity currentActivity;
    /**
     * Read through this static by onMoveToForeground, so it stays null until onCreate has built
     * the manager.
     */
    public static AppOpenManager appOpenManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // InitializationListener receives the SDK's completion callback; ad loads below do not
        // wait for it.
        MobileAds.initialize(this, new InitializationListener());


        // Create a NotificationChannel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // NotificationChannel exists only from API 26. IMPORTANCE_LOW posts without sound, and
            // notifications must name the id "EarphoneModeOffChannel" to land in this channel.
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            NotificationChannel notificationChannel = new NotificationChannel("EarphoneModeOffChannel", "Service Run", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }



// Initialize the AppOpenManager

        appOpenManager = new App.AppOpenManager(this);
        // OneSignal gets the application context first and the app id second.
        OneSignal.initWithContext(this);
        OneSignal.setAppId("ONESIGNAL_APP_ID");

        // Remote config is requested only when online; any exception from adding the listener is
        // printed and swallowed so startup continues.
        if (AppActions.isNetworkAvailable(this)) {
            RemoteConfigTask  remoteConfigTask = RemoteConfig.getInstance().getTask();
            try {
                // QurekaConfigListener runs when the remote config task completes.
                remoteConfigTask.addListener(new QurekaConfigListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inner, non-static class, so it can load with App.this as the context and write the outer
     * currentActivity. Its own state is isShowingAd, isLoadingAd, appOpenAd and loadTime.
     */
    public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

        /**
         * Only showAdIfReady in this class sets it, always to true; while it is true, any further
         * show attempt returns at once.
         */
        public boolean isShowingAd = false;

        // The ad unit id
        private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

        /**
         * Nothing in this class assigns appOpenAd or loadTime, or clears isLoadingAd;
         * AppOpenLoadCallback is given this manager for that.
         */
        public AppOpenAd appOpenAd = null;
        public boolean isLoadingAd = false;
        public long loadTime = 0;

        /**
         * Must run on the main thread, because Lifecycle.addObserver requires it;
         * Application.onCreate satisfies this.
         */
        public AppOpenManager(App app) {
            app.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }


        /**
         * Returns early while a request is in flight or a fresh ad is cached, so at most one load
         * runs at a time.
         */
        public void loadAd() {
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            isLoadingAd = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);

            // Portrait-only ad; the result arrives asynchronously at loadCallback, not on return.
            AppOpenAd.load(App.this, AD_UNIT_ID, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
        /**
         * Example: with loadTime 1,000,000 ms and a check at 15,400,000 ms, the difference is
         * 14,400,000, which is not below the limit, so the ad counts as unavailable.
         */
        public boolean isAdAvailable() {
            // An ad is only usable for four hours after it was loaded
            return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
        }

        /**
         * Has three outcomes: an ad already showing means nothing happens; no usable ad means the
         * listener fires at once and a load starts; otherwise the ad is shown.
         */
        public void showAdIfReady(
                final Activity activity, final AdClosedListener adClosedListener) {
            if (isShowingAd) {
                Log.d("AppOpenManager", "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Log.d("AppOpenManager", "The app open ad is not ready yet.");
                // The caller is released immediately, so its flow does not wait for an ad that
                // does not exist yet.
                adClosedListener.onAdClosed();
                loadAd();
                return;
            }

            Log.d("AppOpenManager", "Will show ad.");
            // The content callback must be set before show() to receive the dismiss and failure
            // events; it also receives the caller's listener.
            appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, adClosedListener));
            isShowingAd = true;
            // The ad is displayed only while the process is at least STARTED.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                appOpenAd.show(activity);
            }
        }

        // ActivityLifecycleCallback methods.
        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public final void onActivityStopped(Activity activity) {
        }

        @Override
        public final void onActivityPaused(Activity activity) {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        /**
         * Clears the reference whichever activity is destroyed, not only the tracked one.
         */
        @Override
        public final void onActivityDestroyed(Activity activity) {
            currentActivity = null;
        }

        /**
         * Both this method and onStart react to ON_START. The adapter calls onStart first, so this
         * second call usually finds isShowingAd true and returns. With no ad available, it fires
         * its listener and calls loadAd, which returns because the first call already set
         * isLoadingAd.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onMoveToForeground() {
                // Goes through the static field rather than this; the null check covers the time
                // before App.onCreate has assigned it.
                if (appOpenManager != null)
                    appOpenManager.showAdIfReady(currentActivity , new EmptyAdCallback());

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            showAdIfReady(currentActivity , new EmptyAdCallback());
            Log.d("AppOpenManager", "onStart");
        }
    }
}
