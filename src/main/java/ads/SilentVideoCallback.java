package ads;

import com.google.android.gms.ads.VideoController;

public final class SilentVideoCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
