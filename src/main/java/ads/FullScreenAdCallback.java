package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
        super.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Called when ad is dismissed.
        AdManager.continueAfterAd();
        Log.d("ggggg", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Called when ad fails to show.
        Log.e("ggggg", " err failed to load " + adError.getMessage());
        // The failed ad reference is dropped and, as on dismissal, the flow goes on through
        // continueAfterAd.
        AdManager.interstitialAd = null;
        AdManager.continueAfterAd();
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Called when ad is shown.
        Log.d("ggggg", "The ad was shown.");
    }
}
