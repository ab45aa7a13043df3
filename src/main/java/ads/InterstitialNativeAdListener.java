/*
 * Stores a loaded native ad in AdManager.nativeAd, replacing any earlier one, and logs the load.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public final class InterstitialNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager.nativeAd = nativeAd;
        Log.e("AllInterOnClick2", "Admob Native Inter Loaded successfully");
    }
}
