/*
 * Reaches the microphone and settings screens through MusicTest.fromMain, so each starts from a
 * bound Main screen. On the microphone screen it checks the mute state, permission requests and
 * row colours; on the settings screen, the floating-icon and media switches. The floating icon is
 * traced from the switch click to the started FloatingViewServiceClass, built by hand from the
 * recorded intent, and then to the view it attaches. The last test sets consent.eea and opens the
 * consent form from each screen's menu; reset clears that property and the static playback
 * service.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import earphone.mode.off.disable.headphone.audioswitch.disable.Service.FloatingViewServiceClass;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The microphone and settings screens opened from the Main screen, the floating icon and the
 * consent change on the four screens of issues 5 and 6.
 */
@RunWith(RobolectricTestRunner.class)
public class MicSettingsTest {

    @After
    public void reset() {
        System.clearProperty("consent.eea");
        MainActivity.playbackService = null;
    }

    static int textColor(MicrophoneActivity mic, boolean muteRow) {
        // Picks the label of the mute or the unmute row; the tests expect the selected row in
        // #0B0B0B and the other in #989797.
        return (muteRow ? mic.muteText : mic.unmuteText).getCurrentTextColor();
    }

    @Test
    public void microphoneWithoutPermissionOnlyAsks() throws ReflectiveOperationException {
        // RECORD_AUDIO is not granted here, so the screen opens with a dialog showing.
        MicrophoneActivity mic = (MicrophoneActivity) MusicTest.fromMain(R.id.lin_microphone);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The mute row only requests the permission, with code 200; the mute state and the unmute
        // row's colour stay as they were.
        mic.findViewById(R.id.lin_mic_mute).performClick();
        assertEquals(200, shadowOf(mic).getLastRequestedPermission().requestCode);
        assertFalse(mic.audioManager.isMicrophoneMute());
        assertEquals(Color.parseColor("#0B0B0B"), textColor(mic, false));
        // The negative button finishes the screen once the main looper runs.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(0);
        assertTrue(mic.isFinishing());
    }

    @Test
    public void microphoneRowsMuteAndUnmute() throws ReflectiveOperationException {
        // With the permission granted before the screen opens, no dialog appears and the rows act
        // at once.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MicrophoneActivity mic = (MicrophoneActivity) MusicTest.fromMain(R.id.lin_microphone);
        assertNull(ShadowDialog.getLatestDialog());
        // Mute starts unselected; clicking it mutes and swaps the two colours, and clicking unmute
        // swaps them back.
        assertEquals(Color.parseColor("#989797"), textColor(mic, true));
        mic.findViewById(R.id.lin_mic_mute).performClick();
        assertTrue(mic.audioManager.isMicrophoneMute());
        assertEquals(Color.parseColor("#0B0B0B"), textColor(mic, true));
        assertEquals(Color.parseColor("#989797"), textColor(mic, false));
        mic.findViewById(R.id.lin_mic_unmute).performClick();
        assertFalse(mic.audioManager.isMicrophoneMute());
        assertEquals(Color.parseColor("#0B0B0B"), textColor(mic, false));
    }

    @Test
    public void floatingIconOpensMainUntilSwitchedOff() throws ReflectiveOperationException {
        // Overlay drawing is allowed, so turning the floating switch on starts the service
        // directly.
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity settings = (SettingsActivity) MusicTest.fromMain(R.id.lin_settings);
        // Defaults before any click: floating off, media on.
        assertFalse(settings.floatingSwitch.isChecked());
        assertTrue(settings.mediaSwitch.isChecked());
        settings.floatingSwitch.performClick();
        assertTrue(settings.getSharedPreferences("settingPrf", 0).getBoolean("isChecked", false));
        // The started service is only recorded, so it is built from that intent and created to
        // obtain its view.
        ServiceController<FloatingViewServiceClass> service = Robolectric.buildService(FloatingViewServiceClass.class,
                shadowOf(AppHost.app()).getNextStartedService()).create();
        View icon = service.get().floatingView;
        assertTrue(icon.isAttachedToWindow());
        icon.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
        // Turning the switch off stops the service, and destroying the service must remove the
        // view from the window.
        settings.floatingSwitch.performClick();
        assertEquals(FloatingViewServiceClass.class.getName(), shadowOf(AppHost.app()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(icon.isAttachedToWindow());
    }

    @Test
    public void floatingSwitchAsksForOverlayFirst() {
        // Overlay drawing is not allowed by default, so the click first opens the overlay settings
        // screen for a result.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.floatingSwitch.performClick();
        ShadowActivity.IntentForResult ask = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        // A service start is still recorded; created without the permission, the service stops
        // itself and adds no view.
        FloatingViewServiceClass service = Robolectric.buildService(FloatingViewServiceClass.class,
                shadowOf(AppHost.app()).getNextStartedService()).create().get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(service.floatingView);
        ShadowSettings.setCanDrawOverlays(true);
        // The screen goes by the overlay setting, not by the result code: with drawing now
        // allowed, RESULT_CANCELED still leads to a service start.
        shadowOf(settings).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertEquals(FloatingViewServiceClass.class.getName(), shadowOf(AppHost.app()).getNextStartedService().getComponent().getClassName());
        // With drawing denied again, the switch turns back off and the stored flag is false; the
        // default of true in getBoolean makes sure a false was actually written.
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf(settings).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertFalse(settings.floatingSwitch.isChecked());
        assertFalse(settings.getSharedPreferences("settingPrf", 0).getBoolean("isChecked", true));
    }

    @Test
    public void changeConsentShowsTheFormOnEachScreen() {
        System.setProperty("consent.eea", "true");
        // Each screen's menu item must show the consent form once the looper runs. The screen name
        // in the message tells which one failed, and dismissing the form keeps it from being taken
        // for the next screen's.
        for (Class<? extends Activity> screen : new Class[]{MicrophoneActivity.class, SettingsActivity.class, MusicActivity.class, SongListActivity.class}) {
            shadowOf(Robolectric.buildActivity(screen).setup().get()).clickMenuItem(R.id.change_consent);
            AppHost.idle(0);
            android.app.AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(screen.getSimpleName(), form.isShowing());
            form.dismiss();
        }
    }
}
