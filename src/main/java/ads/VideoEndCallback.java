/*
 * Video lifecycle hook that only runs the base behavior when a video ends.
 */
package ads;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();

    }
}
