/*
 * Starts one native ad load as soon as it is constructed. The stored ads personalization both
 * picks the listener pair and builds the request, so the listeners and the request always match.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdLoader;

/**
 * Puts a native ad (ads_layout_native) in the container; NativeAdFallbackListener shows the
 * fallback when it fails and qurekaService is "on".
 */
public final class BannerAdLoader {

    public BannerAdLoader(Activity activity, FrameLayout container, ImageView icon) {
        int personalization = AdManager.personalization(activity);
        AdLoader.Builder builder = new AdLoader.Builder(activity, BannerAdManager.NATIVE_AD_UNIT_ID);
        // 0 means personalized. Any other stored value, for example 2, takes the alternate
        // listener, passes 1 to the fallback listener and loads with npa set to 1.
        if (personalization == 0) {
            builder.forNativeAd(new LayoutNativeAdListener(activity, container, icon))
                    .withAdListener(new NativeAdFallbackListener(icon, activity, container, 0));
        } else {
            builder.forNativeAd(new LayoutNativeAdListenerAlt(activity, container))
                    .withAdListener(new NativeAdFallbackListener(icon, activity, container, 1));
        }
        builder.build().loadAd(AdManager.adRequest(personalization));
    }
}
