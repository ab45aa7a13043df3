package ads;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import earphone.mode.off.disable.headphone.audioswitch.disable.R;

/**
 * Puts a banner in the container. BannerAdLoadListener retries a failed banner once, then tries a
 * native ad, and BannerFallbackListener ends in showFallbackAd.
 */
public final class BannerAdManager {
    public static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static final String NATIVE_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";

    public int adPersonalization;
    public AdView adView;
    public AdRequest adRequest;

    public BannerAdManager(Activity activity, FrameLayout container, ImageView placeholder) {
        adPersonalization = AdManager.personalization(activity);
        adView = new AdView(activity);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adView.setAdSize(AdSize.BANNER);
        // The placeholder stays until the banner loads.
        container.addView(adView);
        adRequest = AdManager.adRequest(adPersonalization);
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdLoadListener(this, activity, container, placeholder, 0));
    }

    /**
     * Last step of the banner and native chains: a small native ad through NativeAdLoader, whose
     * own failures end in the house banner.
     */
    public static void showFallbackAd(Activity activity, FrameLayout container) {
        new NativeAdLoader(activity, container, (ImageView) activity.findViewById(R.id.img_square));
    }

    /**
     * Fills the ad layout's headline, body and call to action, then hands the ad to its view.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        TextView body = adView.findViewById(R.id.ad_body);
        showAsset(body, nativeAd.getBody());
        adView.setBodyView(body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        showAsset(callToAction, nativeAd.getCallToAction());
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
    }

    /**
     * An asset the ad lacks leaves its view invisible, so the layout keeps its shape.
     */
    private static void showAsset(TextView view, String text) {
        view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        view.setText(text);
    }
}
