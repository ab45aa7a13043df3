/*
 * Shows a loaded native ad in the container using the ads_layout_native layout, filled by
 * BannerAdManager.populateNativeAdView. Unlike LayoutNativeAdListener it holds no placeholder
 * icon, so nothing else is hidden. It logs with the ":2" tag.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import earphone.mode.off.disable.headphone.audioswitch.disable.R;

public final class LayoutNativeAdListenerAlt implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout container;

    public LayoutNativeAdListenerAlt(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Log.e("AMNATIVE", "onUnifiedNativeAdLoaded:2 " + ad);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.ads_layout_native, null);
        BannerAdManager.populateNativeAdView(ad, adView);
        // Any view already in the container, such as an earlier ad, is removed before the new one
        // is added.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
