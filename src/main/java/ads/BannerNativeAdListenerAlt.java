/*
 * Does the same as BannerNativeAdListener, rendering a native ad with the ads_banner_native layout
 * and hiding the placeholder icon. BannerAdLoadListener uses it for the non-personalized ("npa")
 * native request, and it logs with the ":2" tag.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import earphone.mode.off.disable.headphone.audioswitch.disable.R;

public final class BannerNativeAdListenerAlt implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout container;
    public final ImageView icon;

    public BannerNativeAdListenerAlt(Activity activity, FrameLayout container, ImageView icon) {
        this.activity = activity;
        this.container = container;
        this.icon = icon;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Log.e("AMNATIVE", "onUnifiedNativeAdLoaded:2 " + ad);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.ads_banner_native, null);
        BannerAdManager.populateNativeAdView(ad, adView);
        // Removing the old children first leaves only the new ad view in the container.
        this.container.removeAllViews();
        this.icon.setVisibility(View.GONE);
        this.container.addView(adView);
    }
}
