/*
 * Dispatches taps on the main screen by a fixed action code: 0 to 2 open the Bluetooth, microphone
 * and settings screens, 3 opens the music player, 4 routes call audio to the wired earphone and
 * any other code routes it to the speaker. Codes 3, 4 and the default all read the static
 * PlugInReceiver.headsetPlugged flag; when it is false, they only show a centred "Headphone is not
 * plugged" toast. The routing branches work on static fields of MainActivity: the shared
 * AudioManager, the selectedOutput marker and the icon, radio and label views, which must be set
 * before these codes are used.
 */
package app.listener;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import earphone.mode.off.disable.headphone.audioswitch.disable.BluetoothActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.MainActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.MicrophoneActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.MusicActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.R;
import earphone.mode.off.disable.headphone.audioswitch.disable.SettingsActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.receiver.PlugInReceiver;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                Intent bluetoothIntent = new Intent(mainActivity, BluetoothActivity.class);
                // An existing instance of the screen is
                // brought forward and the activities above it are cleared, so repeated taps do not
                // stack copies.
                bluetoothIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(bluetoothIntent);
                return;
            case 1:
                Intent microphoneIntent = new Intent(mainActivity, MicrophoneActivity.class);
                microphoneIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(microphoneIntent);
                return;
            case 2:
                Intent settingsIntent = new Intent(mainActivity, SettingsActivity.class);
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(settingsIntent);
                return;
            case 3:
                if (!PlugInReceiver.headsetPlugged) {
                    Toast toast = Toast.makeText(mainActivity.getApplicationContext(), "Headphone is not plugged", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // Unlike the other screens, this intent is built from the application context; it
                // is still started from the activity, with the same clear-top flag.
                Intent musicIntent = new Intent(mainActivity.getApplicationContext(), MusicActivity.class);
                musicIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(musicIntent);
                return;
            case 4:
                if (PlugInReceiver.headsetPlugged) {
                    // selectedOutput 0 marks the earphone as the chosen output; the default branch
                    // sets 1 for the speaker.
                    MainActivity.selectedOutput = 0;
                    // The AudioManager is switched to wired-headset output with speakerphone off
                    // and placed in in-call mode before the views are repainted.
                    MainActivity.audioManager.setWiredHeadsetOn(true);
                    MainActivity.audioManager.setSpeakerphoneOn(false);
                    MainActivity.audioManager.setMode(AudioManager.MODE_IN_CALL);
                    // The eight view updates below paint the earphone icon, radio button and label
                    // in the selected colour and the speaker ones in the unselected colour. The
                    // default branch applies the exact mirror, so a change to either colour must
                    // be made in both branches.
                    MainActivity.speakerImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
                    MainActivity.earphoneImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
                    MainActivity.earphoneToggle.setImageResource(R.drawable.radio_selected);
                    MainActivity.speakerToggle.setImageResource(R.drawable.radio_unselected);
                    MainActivity.earphoneToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
                    MainActivity.speakerToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
                    MainActivity.speakerLabel.setTextColor(Color.parseColor("#989797"));
                    MainActivity.earphoneLabel.setTextColor(Color.parseColor("#02c12a"));
                    // Last, the route for the current mode is set to the headset, with ROUTE_ALL
                    // as the mask of route bits being changed.
                    MainActivity.audioManager.setRouting(AudioManager.MODE_CURRENT, AudioManager.ROUTE_HEADSET, AudioManager.ROUTE_ALL);
                    return;
                }
                Toast earphoneToast = Toast.makeText(mainActivity.getApplicationContext(), "Headphone is not plugged", Toast.LENGTH_SHORT);
                earphoneToast.setGravity(Gravity.CENTER, 0, 0);
                earphoneToast.show();
                return;
            default:
                // Switching to the speaker also requires a plugged headset; without one, this
                // branch shows the same toast and leaves the audio state unchanged.
                if (PlugInReceiver.headsetPlugged) {
                    MainActivity.selectedOutput = 1;
                    MainActivity.audioManager.setWiredHeadsetOn(false);
                    // The mode is stepped from normal through communication to in-call, which ends
                    // in the same mode the earphone branch uses; speakerphone is switched on only
                    // after the last step.
                    MainActivity.audioManager.setMode(AudioManager.MODE_NORMAL);
                    MainActivity.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    MainActivity.audioManager.setMode(AudioManager.MODE_IN_CALL);
                    MainActivity.audioManager.setSpeakerphoneOn(true);
                    MainActivity.speakerImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
                    MainActivity.earphoneImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
                    MainActivity.earphoneToggle.setImageResource(R.drawable.radio_unselected);
                    MainActivity.speakerToggle.setImageResource(R.drawable.radio_selected);
                    MainActivity.earphoneToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
                    MainActivity.speakerToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
                    MainActivity.speakerLabel.setTextColor(Color.parseColor("#02c12a"));
                    MainActivity.earphoneLabel.setTextColor(Color.parseColor("#989797"));
                    // The speaker route is applied last, mirroring the headset route set at the
                    // end of the earphone branch.
                    MainActivity.audioManager.setRouting(AudioManager.MODE_CURRENT, AudioManager.ROUTE_SPEAKER, AudioManager.ROUTE_ALL);
                    return;
                }
                Toast speakerToast = Toast.makeText(mainActivity.getApplicationContext(), "Headphone is not plugged", Toast.LENGTH_SHORT);
                speakerToast.setGravity(Gravity.CENTER, 0, 0);
                speakerToast.show();
                return;
        }
    }
}
