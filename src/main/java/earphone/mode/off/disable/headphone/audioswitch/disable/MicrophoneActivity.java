package earphone.mode.off.disable.headphone.audioswitch.disable;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import ads.ConsentManager;

import app.listener.MicrophoneToggleClickListener;
import app.listener.PermissionDialogClickListener;

/**
 * Screen with a mute row and an unmute row whose colours mirror the microphone state.
 */
public class MicrophoneActivity extends ToolbarActivity {
    /**
     * Read by MicrophoneToggleClickListener, which does nothing with it.
     */
    public static final int DEFAULT_STATE = 0;

    public AudioManager audioManager;
    public ConsentManager consentManager;
    public ImageView muteIcon;
    public ImageView unmuteIcon;
    public TextView muteText;
    public TextView unmuteText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.activity_microphone, 15);
        consentManager = new ConsentManager(this);
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        muteIcon = findViewById(R.id.img_mic_mute);
        unmuteIcon = findViewById(R.id.img_mic_unmute);
        muteText = findViewById(R.id.txt_mic_mute);
        unmuteText = findViewById(R.id.txt_mic_unmute);
        updateMicState(!audioManager.isMicrophoneMute());

        findViewById(R.id.lin_mic_mute).setOnClickListener(new MicrophoneToggleClickListener(this, 0));
        findViewById(R.id.lin_mic_unmute).setOnClickListener(new MicrophoneToggleClickListener(this, 1));

        // Without RECORD_AUDIO the screen asks at once for storage access, which its positive
        // button requests (the rows ask for RECORD_AUDIO themselves); the negative button leaves
        // the screen.
        if (!hasRecordPermission()) {
            new AlertDialog.Builder(this)
                    .setTitle("Permission needed")
                    .setMessage("Allow access to read and write the files on the device's storage.")
                    .setPositiveButton("Allow", new PermissionDialogClickListener(0, this))
                    .setNegativeButton("Cancel", new PermissionDialogClickListener(1, this))
                    .show();
        }
    }

    /**
     * True (microphone on) highlights the unmute row in green; false highlights the mute row in
     * red. The other row is greyed.
     */
    public final void updateMicState(Boolean micOn) {
        paintRow(unmuteIcon, unmuteText, micOn ? R.drawable.green_round_bg : R.drawable.white_round_bg, micOn);
        paintRow(muteIcon, muteText, micOn ? R.drawable.white_round_bg : R.drawable.red_round_bg, !micOn);
    }

    private static void paintRow(ImageView icon, TextView text, int background, boolean selected) {
        icon.setBackgroundResource(background);
        icon.setImageTintList(ColorStateList.valueOf(Color.parseColor(selected ? "#ffffff" : "#989797")));
        text.setTextColor(Color.parseColor(selected ? "#0B0B0B" : "#989797"));
    }

    public final boolean hasRecordPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
