/*
 * Waits a set time on the splash screen and then either moves on or tries to show an app open ad.
 * If the application is not an App, it goes straight to the next screen. Otherwise, when the
 * process is at least STARTED and the activity is not finishing, it asks App.appOpenManager to
 * show its ad with a SplashAdCallback.
 */
package ads;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import earphone.mode.off.disable.headphone.audioswitch.disable.ads.App;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.SplashActivity;
import splash.SplashAdCallback;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long duration) {
        // Ticks once per second, but onTick is empty, so only onFinish has any effect.
        super(duration, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millis) {
    }

    @Override
    public final void onFinish() {
        SplashActivity activity = this.activity;
        Application application = activity.getApplication();

        if (!(application instanceof App)) {
            activity.goToNextScreen();
            return;
        }

        // The app open ad is only shown while the process is in the foreground
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) || activity.isFinishing()) {
            // In this case this method neither shows the ad nor moves to the next screen.
            return;
        }

        SplashAdCallback callback = new SplashAdCallback(this);

        App.AppOpenManager manager = App.appOpenManager;
        // If no manager is set, this method shows nothing and does not move on.
        if (manager != null) {
            manager.showAdIfReady(this.activity, callback);
        }
    }
}
