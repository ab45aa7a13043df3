package earphone.mode.off.disable.headphone.audioswitch.disable.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdClosedListener;

/**
 * Handles the end of a shown app open ad. Dismissal and failure to show are handled the same way,
 * so the listener runs once for either outcome.
 */
public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final App.AppOpenManager manager;
    /**
     * Must be non-null; it is called on both the dismissal path and the failure path.
     */
    public final AdClosedListener callback;

    public AppOpenFullScreenCallback(App.AppOpenManager manager, AdClosedListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The shown ad can't be reused; drop it.
        manager.appOpenAd = null;
        // Manager state is reset before the listener runs, so the listener sees no ad held and
        // none showing.
        manager.isShowingAd = false;
        Log.d("AppOpenManager", "onAdDismissedFullScreenContent.");
        callback.onAdClosed();
        // start loading the next ad
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The shown ad can't be reused; drop it.
        manager.appOpenAd = null;
        // Same reset as on dismissal. A failed show leaves the ad unusable, so a fresh load
        // follows.
        manager.isShowingAd = false;
        Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        callback.onAdClosed();
        // start loading the next ad
        manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("AppOpenManager", "onAdShowedFullScreenContent.");
    }
}
