/*
 * Puts a loaded native ad into the banner container. It inflates the ads_banner_native layout as a
 * NativeAdView and lets BannerAdManager.populateNativeAdView fill it. It then replaces the
 * container's current children with it and hides the placeholder icon. BannerAdLoadListener uses
 * it for the personalized native request.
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

public final class BannerNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout container;
    public final ImageView icon;

    public BannerNativeAdListener(Activity activity, FrameLayout container, ImageView icon) {
        this.activity = activity;
        this.container = container;
        this.icon = icon;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Log.e("AMNATIVE", "onUnifiedNativeAdLoaded:1 " + ad);
        // Inflated with a null parent, so the container's default layout params apply when the
        // view is added.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.ads_banner_native, null);
        BannerAdManager.populateNativeAdView(ad, adView);
        this.container.removeAllViews();
        this.icon.setVisibility(View.GONE);
        this.container.addView(adView);
    }
}
