/*
 * Stand-in for the push SDK, which no registry here serves: the pieces its outcome trackers are
 * built from.
 */
package callbacks;

import com.onesignal.w3_2;

/**
 * The callback that tracker entries share, wrapping what it reports to.
 */
public final class SplashAdCallback {
    public final w3_2 target;

    public SplashAdCallback(w3_2 target) {
        this.target = target;
    }
}
