/*
 * Handles headset plug broadcasts by updating the static headsetPlugged flag and repainting
 * MainActivity's shared output selector: the speaker and earphone images, their radio toggles and
 * their labels. On unplug it always marks the speaker as chosen. Depending on the saved "media"
 * preference, it then either pauses the playback service's player or switches audio to the
 * speakerphone. On plug-in, the selector follows MainActivity.selectedOutput rather than the
 * headset. Every view it touches is a static field of MainActivity.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;

import earphone.mode.off.disable.headphone.audioswitch.disable.MainActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.R;

public class PlugInReceiver extends BroadcastReceiver {
    /**
     * Static and public, so other classes can read the last reported plug state; it stays false
     * until a plug broadcast with state 1 arrives.
     */
    public static boolean  headsetPlugged = false;
    public AudioManager audioManager;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The "media" flag defaults to true, so with no saved setting an unplug pauses playback
        // instead of switching to the speakerphone.
        SharedPreferences prf = context.getSharedPreferences("settingPrf",Context.MODE_PRIVATE);
        final boolean isMediaSelected = prf.getBoolean("media",true);
        final String action = intent.getAction();

        // getAction must return non-null here; any action other than headset plug is ignored.
        if(action.equals(Intent.ACTION_HEADSET_PLUG)){
            // 0: headset unplugged, 1: headset plugged in
            int state = intent.getIntExtra("state", -1);
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // A missing "state" extra gives -1, which falls to the default case and changes
            // nothing.
            switch (state) {
                case 0:
                    try {
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    } catch (Exception e) { }
                    // Unlike the plug-in branch, these view updates are outside any try block, so
                    // MainActivity's static views must already be set when an unplug arrives;
                    // otherwise the exception leaves onReceive.
                    headsetPlugged = false;
                        // In each pair of tint and text-colour calls, the first colour marks the
                        // chosen output and the second marks the other one.
                        MainActivity.speakerImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
                        MainActivity.earphoneImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
                        MainActivity.earphoneToggle.setImageResource(R.drawable.radio_unselected);
                        MainActivity.speakerToggle.setImageResource(R.drawable.radio_selected);
                        MainActivity.earphoneToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
                        MainActivity.speakerToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
                        MainActivity.speakerLabel.setTextColor(Color.parseColor("#02c12a"));
                        MainActivity.earphoneLabel.setTextColor(Color.parseColor("#989797"));
                    // With media unchecked, audio switches to the speakerphone in normal mode.
                    // With media checked, playback is paused and routing is left as it is.
                    if (!isMediaSelected){
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                        audioManager.setSpeakerphoneOn(true);
                    }else {
                        // If either the service or its player is null, nothing is paused.
                        if(MainActivity.playbackService != null){
                            if(MainActivity.playbackService.mediaPlayer != null) {
                                MainActivity.playbackService.mediaPlayer.pause();
                            }
                        }
                    }
                    break;
                case 1:
                    try {
                        // The flag is set first, so it is true even if a view update below throws
                        // and the exception is swallowed.
                        headsetPlugged = true;
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        // The plug event does not decide the highlight. A selectedOutput of 0
                        // shows the earphone as chosen; any other value, for example 1, shows the
                        // speaker as chosen, just as on unplug.
                        if (MainActivity.selectedOutput == 0) {

                                MainActivity.speakerImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
                                MainActivity.earphoneImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
                                MainActivity.earphoneToggle.setImageResource(R.drawable.radio_selected);
                                MainActivity.speakerToggle.setImageResource(R.drawable.radio_unselected);
                                MainActivity.earphoneToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
                                MainActivity.speakerToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
                                MainActivity.speakerLabel.setTextColor(Color.parseColor("#989797"));
                                MainActivity.earphoneLabel.setTextColor(Color.parseColor("#02c12a"));

                        } else {

                                MainActivity.speakerImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
                                MainActivity.earphoneImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
                                MainActivity.earphoneToggle.setImageResource(R.drawable.radio_unselected);
                                MainActivity.speakerToggle.setImageResource(R.drawable.radio_selected);
                                MainActivity.earphoneToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
                                MainActivity.speakerToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
                                MainActivity.speakerLabel.setTextColor(Color.parseColor("#02c12a"));
                                MainActivity.earphoneLabel.setTextColor(Color.parseColor("#989797"));

                        }
                    } catch (Exception e){ }

                    break;
                default: break;
            }
        }
    }
}
