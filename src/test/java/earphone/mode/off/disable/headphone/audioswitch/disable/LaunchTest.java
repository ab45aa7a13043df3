/*
 * Drives the app from its launcher intent through AppHost, stepping the main looper in 250 ms
 * slices and following each screen it starts, to check when the splash hands over to
 * StartActivity: offline, online, and with the consent.eea property set. Two fakes feed the flow:
 * a ShownAd placed in App.appOpenManager with the current time as its load time, and ExitTrap,
 * which catches the exit on back. Each test needs the process lifecycle started first and the
 * property cleared after, because system properties outlive a test.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.ConsentFormHandler;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.App;

import earphone.mode.off.disable.headphone.audioswitch.disable.ads.SplashActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app started from its launcher, as the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void startProcess() throws ReflectiveOperationException {
        AppHost.startProcess();
    }

    @After
    public void outsideEea() {
        // System properties last for the whole JVM, so leaving consent.eea set would put every
        // later test inside the EEA.
        System.clearProperty("consent.eea");
    }

    @Test
    public void offlineReachesStartAfterThreeSeconds() throws ReflectiveOperationException {
        AppHost.goOffline();
        // follow advances in 250 ms steps, so 2750 ms is eleven steps and the splash must still be
        // showing then; two more steps (3250 ms in all) must reach StartActivity.
        Activity screen = AppHost.follow(AppHost.launch(), 2750);
        assertTrue(screen instanceof SplashActivity);
        assertEquals(StartActivity.class, AppHost.follow(screen, 500).getClass());
    }

    @Test
    public void onlineOutsideEeaReachesStartAfterCountdown() throws ReflectiveOperationException {
        // Online the handover comes later: still the splash at 4750 ms, StartActivity by 5250 ms.
        Activity screen = AppHost.follow(AppHost.launch(), 4750);
        assertTrue(screen instanceof SplashActivity);
        assertEquals(StartActivity.class, AppHost.follow(screen, 500).getClass());
    }

    @Test
    public void inEeaTheConsentChoiceIsStoredThenAnsweredWithoutTheForm() throws ReflectiveOperationException {
        System.setProperty("consent.eea", "true");
        SharedPreferences adsPref = AppHost.app().getSharedPreferences("AdsPref", 0);
        // Set to 0 first, so the 1 asserted below can only come from the answer to the form.
        adsPref.edit().putInt("ads_pers", 0).commit();
        // A single 250 ms step is enough for the consent dialog to appear.
        Activity splash = AppHost.follow(AppHost.launch(), 250);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the choice this test expects to be saved as ads_pers 1.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(StartActivity.class, AppHost.follow(splash, 5250).getClass());
        assertEquals(1, adsPref.getInt("ads_pers", 0));
        // With a consent status already recorded, the second launch must show no new form, so the
        // latest dialog is still the first one, and ads_pers is written back to 0.
        ConsentInformation.getInstance(AppHost.app()).setConsentStatus(ConsentStatus.PERSONALIZED);
        splash = AppHost.follow(AppHost.launch(), 250);
        assertEquals(form, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, adsPref.getInt("ads_pers", 1));
        assertEquals(StartActivity.class, AppHost.follow(splash, 5000).getClass());
    }

    @Test
    public void inEeaAConsentFormThatFailsToLoadStillReachesStart() throws ReflectiveOperationException {
        System.setProperty("consent.eea", "true");
        SplashActivity splash = (SplashActivity) AppHost.launch();
        // Calls the handler's error path directly, as a failed form load would report it, and
        // expects the countdown to reach StartActivity anyway.
        new ConsentFormHandler(1, splash).onConsentFormError("No network connection");
        assertEquals(StartActivity.class, AppHost.follow(splash, 5250).getClass());
    }

    @Test
    public void freshAppOpenAdShowsOnForegroundAndAtTheEndOfTheCountdown() throws ReflectiveOperationException {
        // The channel must already exist, which shows the Application was created before the test
        // body ran.
        assertNotNull(AppHost.app().getSystemService(NotificationManager.class).getNotificationChannel("EarphoneModeOffChannel"));
        // Placed before launch so that a ready ad exists when the process comes to the foreground;
        // the test expects it to be shown on the splash.
        ShownAd onForeground = fresh();
        Activity splash = AppHost.launch();
        assertEquals(splash, ((App) AppHost.app()).currentActivity);
        assertEquals(splash, onForeground.shownOn);
        ShownAd atCountdown = fresh();
        // A second fresh ad is swapped in; the splash must still be up at 4750 ms, show this ad,
        // and move on by 5250 ms.
        assertTrue(AppHost.follow(splash, 4750) instanceof SplashActivity);
        assertEquals(StartActivity.class, AppHost.follow(splash, 500).getClass());
        assertEquals(splash, atCountdown.shownOn);
        // ShownAd dismisses right after it shows, so the manager must have cleared its showing
        // flag.
        assertFalse(App.appOpenManager.isShowingAd);
    }

    static ShownAd fresh() {
        ShownAd ad = new ShownAd();
        App.appOpenManager.appOpenAd = ad;
        // loadTime is set to the current clock so the ad counts as just loaded.
        App.appOpenManager.loadTime = System.currentTimeMillis();
        return ad;
    }

    @Test
    public void backOnTheSplashEndsTheProcess() throws ReflectiveOperationException {
        AppHost.goOffline();
        Activity splash = AppHost.launch();
        // Back on the splash must call System.exit(0); ExitTrap turns that call into a returned
        // status instead of ending the JVM.
        assertEquals(0, ExitTrap.exitStatus(splash::onBackPressed));
    }

    /**
     * An app-open ad that the user closes as soon as it shows.
     */
    static final class ShownAd extends AppOpenAd {
        FullScreenContentCallback callback;
        Activity shownOn;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Records the host activity, then fires showed and dismissed back to back. The
            // callback must already have been set, or this throws a NullPointerException.
            shownOn = activity;
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
