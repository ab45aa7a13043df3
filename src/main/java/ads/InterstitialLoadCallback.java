/*
 * Receives the result of an interstitial load. On success it stores the ad in AdManager and
 * attaches FullScreenAdCallback, so both dismissal and a failure to show resume the flow. On
 * failure it clears the stored ad and requests a native ad in its place, following the
 * personalization setting.
 */
package ads;

import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.i("gggg", loadAdError.getMessage());
        // Cleared so that AdManager holds no stale interstitial after a failed load.
        AdManager.interstitialAd = null;
        Log.i("gggg", String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
        AdLoader.Builder builder = new AdLoader.Builder(AdManager.activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // A value of 0 sends a plain request. Any other value adds the "npa" extra set to "1",
        // which asks AdMob for non-personalized ads.
        if (AdManager.adsPersonalization == 0) {
            builder.forNativeAd(new InterstitialNativeAdListener())
                    .withAdListener(new AdFailedListener(0))
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.forNativeAd(new NativeAdListener())
                    .withAdListener(new AdFailedListener(1))
                    .build().loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        }
        Log.e("Admob", "Ad failed to load");
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        AdManager.interstitialAd = interstitialAd;
        // Attached before the ad is shown, so its callbacks fire for this ad.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback());
        Log.e("AllInterOnClick", "Admob Inter Loaded successfully");
    }
}
