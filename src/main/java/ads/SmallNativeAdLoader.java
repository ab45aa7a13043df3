package ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import earphone.mode.off.disable.headphone.audioswitch.disable.R;

/**
 * Replaces the layout contents with a small native ad view once the ad loads.
 */
public final class SmallNativeAdLoader implements NativeAd.OnNativeAdLoadedListener {

    public final ImageView placeholder;

    public final Activity activity;

    public final FrameLayout layout;

    public SmallNativeAdLoader(Activity activity, FrameLayout layout, ImageView imageView) {
        this.activity = activity;
        this.layout = layout;
        this.placeholder = imageView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Log.e("AMNATIVE", "onUnifiedNativeAdLoaded:1 " + nativeAd);

        // Assumes that your ad layout is in a file call ads_small_native_ad.xml
        // in the res/layout/ folder
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ads_small_native_ad, null);

        // This method sets the text, images and the native ad, etc into the ad
        // view.
        BannerAdManager.populateNativeAdView(nativeAd, adView);

        ViewGroup parent = this.layout;
        // Clearing first keeps a single ad view in the container, even if an earlier ad or
        // fallback is already there.
        parent.removeAllViews();

        // The placeholder is hidden only after a successful load. On failure it stays visible.
        placeholder.setVisibility(View.GONE);
        // The view was inflated without a parent, so addView gives it FrameLayout's default
        // MATCH_PARENT size in both directions.
        parent.addView(adView);

    }
}
