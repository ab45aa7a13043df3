/*
 * Stand-in for the push SDK, which no registry here serves: the pieces its outcome trackers are
 * built from.
 */
package tracking;

import callbacks.SplashAdCallback;
import com.onesignal.w3_2;

/**
 * A tracker entry: its callback and the two pieces it works with.
 */
public abstract class RegistrationEntry {
    public final SplashAdCallback callback;
    public final w3_2 first;
    public final w3_2 second;

    protected RegistrationEntry(SplashAdCallback callback, w3_2 first, w3_2 second) {
        this.callback = callback;
        this.first = first;
        this.second = second;
    }
}
