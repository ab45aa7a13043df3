/*
 * Stand-in for the push SDK, which no registry here serves: the pieces its outcome trackers are
 * built from.
 */
package tracking;

import callbacks.SplashAdCallback;
import com.onesignal.TrackerPart;

/**
 * A tracker entry for one channel: 0 the main registration, 1 the other one.
 */
public final class ChannelEntry extends RegistrationEntry {
    public final int channel;

    public ChannelEntry(SplashAdCallback callback, TrackerPart first, TrackerPart second, int channel) {
        super(callback, first, second);
        this.channel = channel;
    }
}
