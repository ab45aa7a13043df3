/*
 * Ad-closed listener for callers that need no action after an ad closes.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable.ads;

import ads.AdClosedListener;

public class EmptyAdCallback implements AdClosedListener {

    @Override
    public void onAdClosed() {
        // nothing to do
    }
}
