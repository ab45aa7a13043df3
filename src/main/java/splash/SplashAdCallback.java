package splash;

import ads.AdClosedListener;
import ads.SplashCountDownTimer;

/**
 * Moves the splash on once the app open ad has closed, or at once when none was ready.
 */
public final class SplashAdCallback implements AdClosedListener {
    public final SplashCountDownTimer timer;

    public SplashAdCallback(SplashCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAdClosed() {
        timer.activity.goToNextScreen();
    }
}
