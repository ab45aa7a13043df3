package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps one interstitial (or, when it fails to load, a native ad) ready for the activity last
 * handed in. The callbacks reach it through the static fields.
 */
public final class AdManager {
    public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static Activity activity;
    public static InterstitialAd interstitialAd;
    public static NativeAd nativeAd;
    public static Dialog adDialog;
    /**
     * The stored "ads_pers" choice: 0 personalized, anything else non-personalized.
     */
    public static int adsPersonalization;

    public static void initialize(Activity activity) {
        AdManager.activity = activity;
        requestAd();
    }

    /**
     * activity must be set first.
     */
    public static void requestAd() {
        adsPersonalization = personalization(activity);
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, adRequest(adsPersonalization), new InterstitialLoadCallback());
    }

    /**
     * A shown ad can't be shown again, so the next one is requested.
     */
    public static void continueAfterAd() {
        interstitialAd = null;
        requestAd();
    }

    public static int personalization(Context context) {
        return context.getSharedPreferences("AdsPref", Context.MODE_PRIVATE).getInt("ads_pers", 0);
    }

    /**
     * A personalization other than 0 asks for non-personalized ads with "npa" = "1".
     */
    public static AdRequest adRequest(int personalization) {
        if (personalization == 0) {
            return new AdRequest.Builder().build();
        }
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }
}
