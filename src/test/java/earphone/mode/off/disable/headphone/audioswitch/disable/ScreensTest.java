/*
 * Drives the Start, privacy and exit screens under Robolectric and checks which screen or link
 * each click opens, that actions needing the network show a toast and start nothing when offline,
 * and that the consent form appears only in the EEA. open builds a screen through its whole
 * lifecycle, and next takes the next started intent from the application's queue. Each check
 * therefore uses up one intent, and null means nothing was started. resetFlags restores the shared
 * AppActions values and the EEA property after each test.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import ads.AppActions;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.StartActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.ThankyouActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Start, privacy and exit screens, their options menu and the consent change.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Toast text for most offline actions; the exit screen's rate button uses the same words
     * without the final period.
     */
    static final String OFFLINE = "Please Enable Internet Connection.";

    @After
    public void resetFlags() {
        AppHost.resetRemoteValues();
        System.clearProperty("consent.eea");
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup takes the screen through create, start, resume and visible, so its views and menu
        // exist when the test clicks them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static Intent next() {
        // Removes the intent it returns, so two calls in a row see two different starts.
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    static String nextScreen() {
        // Used only where a start is expected, since a null intent here would throw.
        return next().getComponent().getClassName();
    }

    @Test
    public void startButtonAndPrivacyText() {
        StartActivity start = open(StartActivity.class);
        start.startButton.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
        start.privacyText.performClick();
        assertEquals(WebActivity.class.getName(), nextScreen());
        AppHost.goOffline();
        start.privacyText.performClick();
        // Offline, the privacy click starts nothing and only shows the toast.
        assertNull(next());
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quizAndGamesRowsNeedBothFlagsOn() {
        AppActions.qureka = "on";
        // With only qureka on, the quiz row stays hidden; a new screen is opened after qurekaStart
        // is also turned on.
        assertEquals(View.GONE, open(StartActivity.class).quizLayout.getVisibility());
        AppActions.qurekaStart = "on";
        StartActivity start = open(StartActivity.class);
        assertEquals(View.VISIBLE, start.gamesLayout.getVisibility());
        start.quizLayout.performClick();
        // Each row opens its link as the intent's data.
        assertEquals(AppActions.quizLink, next().getDataString());
        start.gamesLayout.performClick();
        assertEquals(AppActions.gameLink, next().getDataString());
    }

    @Test
    public void backAsksForNotificationsOnceThenOpensExitScreen() {
        StartActivity start = open(StartActivity.class);
        // The first back press shows the notification dialog and starts nothing.
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next());
        dialog.findViewById(R.id.btnAllowPermission).performClick();
        // Allow requests the permission under the screen's own request code and closes the dialog,
        // so the second back press goes to the exit screen.
        assertEquals(StartActivity.REQUEST_PERMISSIONS_CODE, shadowOf(start).getLastRequestedPermission().requestCode);
        assertFalse(dialog.isShowing());
        start.onBackPressed();
        assertEquals(ThankyouActivity.class.getName(), nextScreen());
    }

    @Test
    public void grantedNotificationsOpenExitScreen() {
        StartActivity start = open(StartActivity.class);
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The grant is delivered straight to the result callback, which opens the exit screen
        // without any back press.
        start.onRequestPermissionsResult(StartActivity.REQUEST_PERMISSIONS_CODE,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ThankyouActivity.class.getName(), nextScreen());
    }

    @Test
    public void privacyScreenLoadsPolicyAndDismissesProgressWhenLoaded() {
        WebActivity web = open(WebActivity.class);
        String url = web.getString(R.string.privacy_link);
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        // The progress dialog stays up until the page reports that it has finished loading.
        assertTrue(web.progressDialog.isShowing());
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, url);
        assertFalse(web.progressDialog.isShowing());
    }

    @Test
    public void exitScreenRateDialogShareRateAndNo() {
        ThankyouActivity exit = open(ThankyouActivity.class);
        // The exit screen opens its rating dialog as soon as it is created.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.lin_rate_us).performClick();
        assertFalse(rate.isShowing());
        // Rate us opens the store link followed by this app's package name, and share sends the
        // same text.
        assertEquals(AppActions.STORE_LINK + exit.getPackageName(), next().getDataString());
        exit.shareLayout.performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AppActions.STORE_LINK + exit.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        AppHost.goOffline();
        exit.rateUsLayout.performClick();
        assertNull(next());
        assertEquals("Please Enable Internet Connection", ShadowToast.getTextOfLatestToast());
        exit.exitNoLayout.performClick();
        // No closes only the exit screen.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitYesGoesHomeAndEndsTheProcess() {
        ThankyouActivity exit = open(ThankyouActivity.class);
        // Yes is expected to end the process with status 0 after starting the home screen.
        assertEquals(0, ExitTrap.exitStatus(() -> exit.exitYesLayout.performClick()));
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void optionsMenuLinksNeedNetworkShareDoesNot() {
        AppActions.qureka = "on";
        ThankyouActivity screen = open(ThankyouActivity.class);
        // On this screen qureka alone is enough to put the game item in the menu.
        assertNotNull(((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.game));
        shadowOf(screen).clickMenuItem(R.id.game);
        assertEquals(AppActions.gameLink, next().getDataString());
        shadowOf(screen).clickMenuItem(R.id.quiz);
        assertEquals(AppActions.quizLink, next().getDataString());
        AppHost.goOffline();
        shadowOf(screen).clickMenuItem(R.id.rate);
        assertNull(next());
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        // Share needs no network, so it still starts ACTION_SEND while offline.
        shadowOf(screen).clickMenuItem(R.id.share);
        assertEquals(Intent.ACTION_SEND, next().getAction());
    }

    @Test
    public void changeConsentShowsTheFormOnlyInTheEea() {
        StartActivity start = open(StartActivity.class);
        shadowOf(start).clickMenuItem(R.id.change_consent);
        // The consent update is answered through a post to the main looper, so the test idles
        // before each check.
        AppHost.idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("You are not in EEA Country", ShadowToast.getTextOfLatestToast());
        // With the EEA property true, the same menu item loads and shows the consent form.
        System.setProperty("consent.eea", "true");
        shadowOf(start).clickMenuItem(R.id.change_consent);
        AppHost.idle(0);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the non-personalized choice, which the screen records as ads_pers
        // = 1 in AdsPref.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(0);
        assertEquals(1, start.getSharedPreferences("AdsPref", 0).getInt("ads_pers", 0));
    }
}
