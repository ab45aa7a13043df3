/*
 * Handles a failed native ad load by logging the error. When AppActions.qurekaService equals "on",
 * it also hides the placeholder icon and lets BannerAdManager.showFallbackAd fill the container.
 * With any other value nothing visible changes, and the icon stays in place. Variant 0 and the
 * other variants differ only in their log tag. Closing an ad just calls the base method.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdFallbackListener extends AdListener {
    public final int variant;
    public final ImageView icon;
    public final Activity activity;
    public final FrameLayout container;

    public NativeAdFallbackListener(ImageView icon, Activity activity, FrameLayout container, int variant) {
        this.variant = variant;
        this.icon = icon;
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
        switch (this.variant) {
            default:
                Log.e("AMNATIVE", "onAdFailedToLoad:2 " + error);
                // The match is exact and case-sensitive, so "On" does not trigger the fallback.
                // qurekaService must be non-null.
                if (AppActions.qurekaService.equals("on")) {
                    this.icon.setVisibility(View.GONE);
                    BannerAdManager.showFallbackAd(this.activity, this.container);
                    return;
                }
                return;
            case 0:
                Log.e("AMNATIVE", "onAdFailedToLoad:1 " + error);
                if (AppActions.qurekaService.equals("on")) {
                    this.icon.setVisibility(View.GONE);
                    BannerAdManager.showFallbackAd(this.activity, this.container);
                    return;
                }
                return;
        }
    }
}
