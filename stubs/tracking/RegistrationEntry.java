/*
 * Stand-in for the push SDK, which no registry here serves: the pieces its outcome trackers are
 * built from.
 */
package tracking;

import callbacks.SplashAdCallback;
import com.onesignal.TrackerPart;

/**
 * A tracker entry: its callback and the two pieces it works with.
 */
public abstract class RegistrationEntry {
    public final SplashAdCallback callback;
    public final TrackerPart first;
    public final TrackerPart second;

    protected RegistrationEntry(SplashAdCallback callback, TrackerPart first, TrackerPart second) {
        this.callback = callback;
        this.first = first;
        this.second = second;
    }
}
