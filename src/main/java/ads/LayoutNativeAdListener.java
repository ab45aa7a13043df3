/*
 * Shows a loaded native ad using the ads_layout_native layout. The inflated NativeAdView is filled
 * by BannerAdManager.populateNativeAdView and replaces the container's children, and then the
 * placeholder icon is hidden. It differs from the banner listener in the layout it inflates and in
 * hiding the icon after the view is added.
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

public final class LayoutNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout container;
    public final ImageView icon;

    public LayoutNativeAdListener(Activity activity, FrameLayout container, ImageView icon) {
        this.activity = activity;
        this.container = container;
        this.icon = icon;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Log.e("AMNATIVE", "onUnifiedNativeAdLoaded:1 " + ad);
        // Inflated with a null parent, so the container's default layout params apply when the
        // view is added.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.ads_layout_native, null);
        BannerAdManager.populateNativeAdView(ad, adView);
        this.container.removeAllViews();
        this.container.addView(adView);
        this.icon.setVisibility(View.GONE);
    }
}
