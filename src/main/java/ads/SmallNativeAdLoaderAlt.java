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
 * Behaves like SmallNativeAdLoader. Only the ":2" log message differs, marking the second request
 * path.
 */
public final class SmallNativeAdLoaderAlt implements NativeAd.OnNativeAdLoadedListener {

    public final ImageView placeholder;

    public final Activity activity;

    public final FrameLayout layout;

    public SmallNativeAdLoaderAlt(Activity activity, FrameLayout layout, ImageView imageView) {
        this.activity = activity;
        this.layout = layout;
        this.placeholder = imageView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Log.e("AMNATIVE", "onUnifiedNativeAdLoaded:2 " + nativeAd);

        // Assumes that your ad layout is in a file call ads_small_native_ad.xml
        // in the res/layout/ folder
        NativeAdView adView =
                (NativeAdView) LayoutInflater.from(activity)
                        .inflate(R.layout.ads_small_native_ad, null);

        // This method sets the text, images and the native ad, etc into the ad
        // view.
        BannerAdManager.populateNativeAdView(nativeAd, adView);

        ViewGroup parent = this.layout;
        // Removes any earlier ad or fallback view so repeated loads never stack views in the
        // container.
        parent.removeAllViews();

        placeholder.setVisibility(View.GONE);
        // Inflated with a null parent, the ad view ignores its XML root size and fills the
        // FrameLayout in both directions.
        parent.addView(adView);


    }
}
