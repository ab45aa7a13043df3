/*
 * Handles banner load results for a BannerAdManager. On success it hides the placeholder image. On
 * failure, variant 0 builds a fresh BANNER-sized AdView, stores it and its request on the owner,
 * puts it in the container, loads it and attaches a new listener with variant 1. Any other variant
 * requests a native ad into the same container instead. So the first banner failure leads to one
 * banner retry, and a second failure leads to the native path. The "ads_pers" value in the
 * "AdsPref" preferences chooses between a default request and a non-personalized one.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class BannerAdLoadListener extends AdListener {
    public final int variant;
    public final BannerAdManager owner;
    public final Activity activity;
    public final FrameLayout container;
    public final ImageView placeholder;

    public BannerAdLoadListener(BannerAdManager owner, Activity activity, FrameLayout container, ImageView placeholder, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.placeholder = placeholder;
    }

    @Override
    public final void onAdLoaded() {
        switch (this.variant) {
            default:
                super.onAdLoaded();
                this.placeholder.setVisibility(View.GONE);
                return;
            case 0:
                super.onAdLoaded();
                this.placeholder.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.variant) {
            default: {
                super.onAdFailedToLoad(error);
                // Falls back to a native ad in the banner container
                new NativeAdView(this.activity).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Caches the consent choice on the owner. A value of 0, also used when the key is
                // absent, sends a plain request. Any other value adds the "npa" extra.
                int personalization = this.owner.adPersonalization = this.activity.getSharedPreferences("AdsPref", Context.MODE_PRIVATE).getInt("ads_pers", 0);
                if (personalization == 0) {
                    // The native listener renders the ad into the container. The fallback listener
                    // with variant 0 takes over if this native load fails too.
                    new AdLoader.Builder(this.activity, "YOUR_NATIVE_AD_UNIT_ID")
                            .forNativeAd(new BannerNativeAdListener(this.activity, this.container, this.placeholder))
                            .withAdListener(new BannerFallbackListener(this.activity, this.container, 0))
                            .build()
                            .loadAd(new AdRequest.Builder().build());
                } else {
                    // Passes "npa" = "1" to the AdMob adapter to ask for non-personalized ads.
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    new AdLoader.Builder(this.activity, "YOUR_NATIVE_AD_UNIT_ID")
                            .forNativeAd(new BannerNativeAdListenerAlt(this.activity, this.container, this.placeholder))
                            .withAdListener(new BannerFallbackListener(this.activity, this.container, 1))
                            .build()
                            .loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
                }
                return;
            }
            case 0: {
                super.onAdFailedToLoad(error);
                // Retries with a fresh banner ad view
                this.owner.adPersonalization = this.activity.getSharedPreferences("AdsPref", Context.MODE_PRIVATE).getInt("ads_pers", 0);
                // Replaces the owner's AdView, so the owner no longer refers to the banner that
                // failed.
                this.owner.adView = new AdView(this.activity);
                this.owner.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                try {
                    // Clears the container before adding the new view. If this throws, the error
                    // is only logged and the load below still runs.
                    this.container.removeAllViews();
                    this.container.addView(this.owner.adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.owner.adView.setAdSize(AdSize.BANNER);
                // Uses the same personalization rule as the native path: 0 gives a default
                // request, anything else gives a request with the "npa" extra.
                if (this.owner.adPersonalization == 0) {
                    this.owner.adRequest = new AdRequest.Builder().build();
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    this.owner.adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                }
                this.owner.adView.loadAd(this.owner.adRequest);
                // Variant 1 sends a second failure to the native-ad branch above instead of
                // retrying the banner again.
                this.owner.adView.setAdListener(new BannerAdLoadListener(this.owner, this.activity, this.container, this.placeholder, 1));
                return;
            }
        }
    }
}
