/*
 * Listens to the native ad load started after a banner fails. If that load also fails, it hands
 * the container to BannerAdManager.showFallbackAd. Closing an ad only calls the base AdListener
 * method.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerFallbackListener extends AdListener {
    public final int variant;
    public final Activity activity;
    public final FrameLayout container;

    public BannerFallbackListener(Activity activity, FrameLayout container, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onAdClosed() {
        switch (this.variant) {
            default:
                super.onAdClosed();
                return;
            case 0:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Both branches show the same fallback in the stored container, so the variant value has
        // no effect on the result.
        switch (this.variant) {
            default:
                BannerAdManager.showFallbackAd(this.activity, this.container);
                return;
            case 0:
                BannerAdManager.showFallbackAd(this.activity, this.container);
                return;
        }
    }
}
