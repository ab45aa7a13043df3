/*
 * Opens MainActivity through AppHost.openMain, bound to a real MediaPlaybackService. It checks the
 * screen through static fields the activity exposes: the selected output, the AudioManager, the
 * label colours and the bound service. Headset state is set either directly on
 * PlugInReceiver.headsetPlugged or by broadcasting ACTION_HEADSET_PLUG and draining the main
 * looper. These fields are static and carry over between tests, so each test ends by putting them
 * back.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioManager;

import earphone.mode.off.disable.headphone.audioswitch.disable.Service.MediaPlaybackService;
import earphone.mode.off.disable.headphone.audioswitch.disable.receiver.PlugInReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The Main screen: its playback service, the earphone / speaker switch, headset plug events and
 * the Bluetooth screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Which of the two labels holds GREEN tells which output row is selected.
     */
    static final int GREEN = Color.parseColor("#02c12a");
    static final int GREY = Color.parseColor("#989797");

    @After
    public void reset() {
        PlugInReceiver.headsetPlugged = false;
        MainActivity.selectedOutput = 0;
        MainActivity.playbackService = null;
    }

    static void plug(int state) {
        // In these tests state 1 plugs and 0 unplugs; idling the main looper delivers the
        // broadcast before the caller asserts.
        AppHost.app().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
        AppHost.idle(0);
    }

    static void assertSelected(boolean earphone) {
        // When the earphone is selected, its label is green and the speaker's is grey; otherwise
        // the two swap.
        assertEquals(earphone ? GREEN : GREY, MainActivity.earphoneLabel.getCurrentTextColor());
        assertEquals(earphone ? GREY : GREEN, MainActivity.speakerLabel.getCurrentTextColor());
    }

    @Test
    public void startsTheBoundPlaybackServiceInTheForeground() {
        MainActivity main = AppHost.openMain();
        // Robolectric records a startService call without running it, so the test takes the
        // recorded intent and calls onStartCommand itself to get the foreground notification.
        Intent started = shadowOf(AppHost.app()).getNextStartedService();
        assertEquals(MediaPlaybackService.class.getName(), started.getComponent().getClassName());
        MediaPlaybackService service = MainActivity.playbackService;
        service.onStartCommand(started, 0, 1);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("EarphoneModeOffChannel", notification.getChannelId());
        assertEquals("Service Started", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aStoppedMainUnbindsAndBindsAgainWhenStarted() {
        AppHost.openMain();
        // A second Main, built after openMain has set up the binding; recreate takes this instance
        // through stop and replaces it with a new one.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ServiceConnection old = main.get().serviceConnection;
        main.recreate();
        // The old instance's connection must be unbound and the new instance's connection bound.
        assertFalse(shadowOf(AppHost.app()).getBoundServiceConnections().contains(old));
        assertTrue(shadowOf(AppHost.app()).getBoundServiceConnections().contains(main.get().serviceConnection));
    }

    @Test
    public void outputRowsNeedAHeadsetAndSwitchTheAudio() {
        MainActivity main = AppHost.openMain();
        AudioManager audio = MainActivity.audioManager;
        // headsetPlugged is still false, so the speaker row only shows a toast and leaves the
        // speakerphone off, and the music row starts nothing.
        main.speakerLayout.performClick();
        assertEquals("Headphone is not plugged", ShadowToast.getTextOfLatestToast());
        assertFalse(audio.isSpeakerphoneOn());
        main.musicLayout.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Set directly rather than by broadcast, so no receiver changes the selection before the
        // clicks.
        PlugInReceiver.headsetPlugged = true;
        main.speakerLayout.performClick();
        // Speaker is output 1: call mode, speakerphone on, wired headset off and the speaker label
        // green. Earphone, below, is output 0 with the reverse.
        assertEquals(1, MainActivity.selectedOutput);
        assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());
        assertTrue(audio.isSpeakerphoneOn());
        assertFalse(audio.isWiredHeadsetOn());
        assertSelected(false);
        main.earphoneLayout.performClick();
        assertEquals(0, MainActivity.selectedOutput);
        assertFalse(audio.isSpeakerphoneOn());
        assertTrue(audio.isWiredHeadsetOn());
        assertSelected(true);
        main.musicLayout.performClick();
        assertEquals(MusicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsOpenBluetoothMicrophoneAndSettings() {
        MainActivity main = AppHost.openMain();
        // Parallel arrays: clicking rows[i] must start screens[i].
        int[] rows = {R.id.lin_bluetooth, R.id.lin_microphone, R.id.lin_settings};
        Class<?>[] screens = {BluetoothActivity.class, MicrophoneActivity.class, SettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void plugEventsMarkTheOutput() {
        AppHost.openMain();
        // Plugging in while output 0 is selected marks the earphone row; unplugging moves the mark
        // to the speaker.
        plug(1);
        assertTrue(PlugInReceiver.headsetPlugged);
        assertSelected(true);
        plug(0);
        assertFalse(PlugInReceiver.headsetPlugged);
        assertSelected(false);
        // With output 1 chosen, a new plug-in keeps the speaker marked instead of switching to the
        // earphone.
        MainActivity.selectedOutput = 1;
        plug(1);
        assertSelected(false);
    }

    @Test
    public void bluetoothRowsFollowTheAdapterAndAskForThePermission() throws ReflectiveOperationException {
        AppHost.openMain().findViewById(R.id.lin_bluetooth).performClick();
        BluetoothActivity screen = (BluetoothActivity) AppHost.start(shadowOf(AppHost.app()).getNextStartedActivity());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter's starting state is whatever Robolectric gives, so the expected colour
        // follows it: #0B0B0B when on, GREY when off.
        assertEquals(adapter.isEnabled() ? Color.parseColor("#0B0B0B") : GREY, screen.enableText.getCurrentTextColor());
        shadowOf(adapter).setEnabled(false);
        screen.enableLayout.performClick();
        // Without BLUETOOTH_CONNECT, the enable row only asks for it, with request code 300.
        assertEquals(300, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        screen.enableLayout.performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        // The adapter is turned on before the result is delivered, so the screen finds it on when
        // RESULT_OK arrives.
        shadowOf(adapter).setEnabled(true);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(Color.parseColor("#0B0B0B"), screen.enableText.getCurrentTextColor());
        screen.enableLayout.performClick();
        assertEquals("Bluetooth is already on", ShadowToast.getTextOfLatestToast());
        // Disable turns the adapter off and greys the enable text; a second disable only shows the
        // toast.
        screen.disableLayout.performClick();
        assertFalse(adapter.isEnabled());
        assertEquals(GREY, screen.enableText.getCurrentTextColor());
        screen.disableLayout.performClick();
        assertEquals("Bluetooth is already off", ShadowToast.getTextOfLatestToast());
    }
}
