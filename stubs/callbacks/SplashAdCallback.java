/*
 * Stand-in for the push SDK, which no registry here serves: the pieces its outcome trackers are
 * built from.
 */
package callbacks;

import com.onesignal.TrackerPart;

/**
 * The callback that tracker entries share, wrapping what it reports to.
 */
public final class SplashAdCallback {
    public final TrackerPart target;

    public SplashAdCallback(TrackerPart target) {
        this.target = target;
    }
}
