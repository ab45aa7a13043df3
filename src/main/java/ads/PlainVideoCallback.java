/*
 * Video lifecycle callback whose end-of-video handler only calls the base class.
 */
package ads;

import com.google.android.gms.ads.VideoController;

public final class PlainVideoCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
