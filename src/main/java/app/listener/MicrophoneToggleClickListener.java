/*
 * Mutes (action 0) or unmutes (any other action) the microphone through the MicrophoneActivity's
 * AudioManager when a view is tapped. Both paths first check the RECORD_AUDIO permission; without
 * it they only request it with code 200 and change nothing, so the tap must be repeated after
 * granting.
 */
package app.listener;

import android.view.View;

import earphone.mode.off.disable.headphone.audioswitch.disable.MicrophoneActivity;

import permission.PermissionRequester;

public final class MicrophoneToggleClickListener implements View.OnClickListener {
    public final int action;
    public final MicrophoneActivity activity;

    public MicrophoneToggleClickListener(MicrophoneActivity microphoneActivity, int action) {
        this.action = action;
        this.activity = microphoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MicrophoneActivity microphoneActivity = this.activity;
        switch (action) {
            case 0:
                if (!microphoneActivity.hasRecordPermission()) {
                    PermissionRequester.requestPermissions(microphoneActivity, new String[]{"android.permission.RECORD_AUDIO"}, 200);
                    return;
                } else {
                    microphoneActivity.audioManager.setMicrophoneMute(true);
                    // The activity is told the microphone is off (FALSE) after muting, and the
                    // unmute branch passes TRUE, so the flag means "microphone active", not
                    // "muted".
                    microphoneActivity.updateMicState(Boolean.FALSE);
                    return;
                }
            default:
                if (!microphoneActivity.hasRecordPermission()) {
                    PermissionRequester.requestPermissions(microphoneActivity, new String[]{"android.permission.RECORD_AUDIO"}, 200);
                    return;
                } else {
                    microphoneActivity.audioManager.setMicrophoneMute(false);
                    microphoneActivity.updateMicState(Boolean.TRUE);
                    return;
                }
        }
    }
}
