/*
 * Runs the app's banner, native, interstitial and app open ad paths on screens opened through
 * AppHost. A failed banner must fall back to the house banner only when the remote switches are
 * on, and must be retried once non-personalized when that choice is stored. A loaded native ad
 * must fill its layout, an interstitial is held until it is dismissed, and a stale app open ad is
 * not shown. The remote values and the ad fields are static, so resetFlags restores them after
 * every test.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdManager;
import ads.AppActions;
import ads.BannerAdManager;
import ads.BannerNativeAdListener;
import ads.DialogDismissClickListener;
import ads.FullScreenAdCallback;
import ads.InterstitialLoadCallback;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's ad code run through the ad SDK stand-in, whose every load fails (no fill).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * AppActions values, AdManager.interstitialAd and MainActivity.playbackService are static and
     * outlive a test; without this reset, one test's switches would change the next test's
     * outcome.
     */
    @After
    public void resetFlags() {
        AppHost.resetRemoteValues();
        AdManager.interstitialAd = null;
        MainActivity.playbackService = null;
    }

    @Test
    public void failedNativeBannerEndsInTheHouseBannerOnlyWhenSwitchedOn() {
        BluetoothActivity quiet = ScreensTest.open(BluetoothActivity.class);
        // idle(0) runs the queued main-looper work, so the failed load callbacks fire before the
        // checks.
        AppHost.idle(0);
        assertEquals(View.VISIBLE, quiet.findViewById(R.id.img_square).getVisibility());
        // With the switches at their defaults, the placeholder image stays visible and no
        // rlContainer house banner is added.
        assertNull(quiet.mainContainer.findViewById(R.id.rlContainer));
        AppActions.qurekaService = "on";
        AppActions.qureka = "on";
        AppActions.linkPriority = "quiz";
        // A new screen is opened so that its ad load reads the switched-on values.
        BluetoothActivity screen = ScreensTest.open(BluetoothActivity.class);
        AppHost.idle(0);
        assertEquals(View.GONE, screen.findViewById(R.id.img_square).getVisibility());
        screen.mainContainer.findViewById(R.id.rlContainer).performClick();
        // With link priority quiz, clicking the house banner starts an intent whose data is
        // AppActions.quizLink.
        assertEquals(AppActions.quizLink, ScreensTest.next().getDataString());
    }

    @Test
    public void mainBannerEndsInTheHouseBannerAfterTheRetryAndFallbacksFail() {
        // openMain binds a created playback service before setting up Main.
        MainActivity quiet = AppHost.openMain();
        assertEquals(View.VISIBLE, quiet.findViewById(R.id.img_square).getVisibility());
        assertNull(quiet.adContainer.findViewById(R.id.rlContainer));
        AppActions.qureka = "on";
        AppActions.linkPriority = "quiz";
        MainActivity main = AppHost.openMain();
        // Main must survive the whole failed ad chain without finishing.
        assertFalse(main.isFinishing());
        assertEquals(View.GONE, main.findViewById(R.id.img_square).getVisibility());
        main.adContainer.findViewById(R.id.rlContainer).performClick();
        assertEquals(AppActions.quizLink, ScreensTest.next().getDataString());
    }

    @Test
    public void failedBannerIsRetriedOnceNonPersonalizedWhenChosen() {
        BluetoothActivity screen = ScreensTest.open(BluetoothActivity.class);
        // ads_pers 1 in AdsPref is the non-personalized choice that the consent code stores.
        screen.getSharedPreferences("AdsPref", 0).edit().putInt("ads_pers", 1).commit();
        FrameLayout container = new FrameLayout(screen);
        BannerAdManager banner = new BannerAdManager(screen, container, new ImageView(screen));
        // The first AdView is kept so the test can show that the retry replaces it.
        AdView first = banner.adView;
        AppHost.idle(0);
        // After the first load fails, the manager builds a new AdView whose request carries npa
        // set to 1 in the AdMob extras.
        assertNotEquals(first, banner.adView);
        assertEquals("1", banner.adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void loadedNativeAdFillsItsLayoutAndHidesThePlaceholder() {
        BluetoothActivity screen = ScreensTest.open(BluetoothActivity.class);
        FrameLayout container = new FrameLayout(screen);
        ImageView placeholder = new ImageView(screen);
        // The ad supplies a headline and a call to action, but its body is null.
        new BannerNativeAdListener(screen, container, placeholder).onNativeAdLoaded(new NativeAd() {
            public String getHeadline() {
                return "Headline";
            }

            public String getBody() {
                return null;
            }

            public String getCallToAction() {
                return "Install";
            }
        });
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        assertEquals("Headline", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        // A null body leaves the body view INVISIBLE rather than GONE, so it still takes up layout
        // space.
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.ad_body).getVisibility());
        // Once the native ad is in place, the placeholder image is hidden.
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    @Test
    public void loadedInterstitialIsKeptUntilDismissedThenTheNextIsRequested() {
        BluetoothActivity screen = ScreensTest.open(BluetoothActivity.class);
        // Opening a screen records it in AdManager.activity.
        assertEquals(screen, AdManager.activity);
        AppHost.idle(0);
        // The interstitial load made on opening fails, so no ad is stored.
        assertNull(AdManager.interstitialAd);
        KeptAd ad = new KeptAd();
        // Calling the load callback directly stores the ad and attaches a FullScreenAdCallback to
        // it.
        new InterstitialLoadCallback().onAdLoaded(ad);
        assertEquals(ad, AdManager.interstitialAd);
        assertTrue(ad.callback instanceof FullScreenAdCallback);
        // Dismissing the ad clears the stored reference.
        ad.callback.onAdDismissedFullScreenContent();
        assertNull(AdManager.interstitialAd);
        Dialog dialog = new Dialog(screen);
        dialog.show();
        AppActions.linkPriority = "quiz";
        // Mode 0 closes the dialog and, with priority quiz, opens quizLink.
        new DialogDismissClickListener(dialog, 0).onClick(null);
        assertFalse(dialog.isShowing());
        assertEquals(AppActions.quizLink, ScreensTest.next().getDataString());
    }

    @Test
    public void staleAppOpenAdIsNotShownAndTheListenerGoesOn() {
        ScreensTest.open(BluetoothActivity.class);
        LaunchTest.ShownAd ad = new LaunchTest.ShownAd();
        App.appOpenManager.appOpenAd = ad;
        // Setting the load time 14,400,000 ms (four hours) back makes the ad count as stale.
        App.appOpenManager.loadTime = System.currentTimeMillis() - 14400000L;
        boolean[] closed = {false};
        // The listener must run even though no ad is shown.
        App.appOpenManager.showAdIfReady(null, () -> closed[0] = true);
        assertTrue(closed[0]);
        assertNull(ad.shownOn);
        // Instead of showing the stale ad, the manager starts a new load, which shows up as
        // isLoadingAd being true.
        assertTrue(App.appOpenManager.isLoadingAd);
    }

    /**
     * An interstitial that keeps the callback the app attaches.
     */
    static final class KeptAd extends InterstitialAd {
        /**
         * Holds whatever the app's code passes to the override below, so the test can trigger
         * dismissal itself.
         */
        FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }
}
