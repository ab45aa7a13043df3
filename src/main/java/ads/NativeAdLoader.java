/*
 * Loads a small native ad into the given layout and offers a banner fallback through
 * loadFallbackAd. The stored personalization chooses the listener pair and the request in the
 * constructor, which starts the load itself and hands this loader to its BannerAdListener. Both
 * paths build requests with AdManager.adRequest, so a nonzero stored choice asks for
 * non-personalized ads in each.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a small native ad in the layout. When it fails, BannerAdListener (0 or 1) calls
 * loadFallbackAd, whose banner ends, on failure, in the house banner (BannerAdListener 2).
 */
public final class NativeAdLoader {

    public NativeAdLoader(Activity activity, FrameLayout layout, ImageView imageView) {
        int personalization = AdManager.personalization(activity);
        AdLoader.Builder builder = new AdLoader.Builder(activity, BannerAdManager.NATIVE_AD_UNIT_ID);
        if (personalization == 0) {
            builder.forNativeAd(new SmallNativeAdLoader(activity, layout, imageView))
                    .withAdListener(new BannerAdListener(this, activity, layout, imageView, 0));
        } else {
            builder.forNativeAd(new SmallNativeAdLoaderAlt(activity, layout, imageView))
                    .withAdListener(new BannerAdListener(this, activity, layout, imageView, 1));
        }
        builder.build().loadAd(AdManager.adRequest(personalization));
    }

    /**
     * Each call adds a new standard banner to layout. The personalization is read again here, so a
     * choice changed since the native load is the one used for the banner.
     */
    public static void loadFallbackAd(Activity activity, FrameLayout layout, ImageView imageView, NativeAdLoader helper) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(BannerAdManager.BANNER_AD_UNIT_ID);
        adView.setAdSize(AdSize.BANNER);
        layout.addView(adView);
        adView.setAdListener(new BannerAdListener(activity, layout, imageView, helper));
        adView.loadAd(AdManager.adRequest(AdManager.personalization(activity)));
    }
}
