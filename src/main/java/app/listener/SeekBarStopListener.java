/*
 * Seeks the shared MainActivity.playbackService player once, when the user lets go of the seek
 * bar; progress changes while dragging and the start of a touch are ignored.
 */
package app.listener;

import android.widget.SeekBar;

import earphone.mode.off.disable.headphone.audioswitch.disable.MainActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.Service.MediaPlaybackService;

public final class SeekBarStopListener implements SeekBar.OnSeekBarChangeListener {
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        MediaPlaybackService mediaPlaybackService = MainActivity.playbackService;
        int progress = seekBar.getProgress();
        // The progress value is passed unchanged to MediaPlayer.seekTo, which takes milliseconds,
        // so the bar's range must be kept in milliseconds.
        mediaPlaybackService.mediaPlayer.seekTo(progress);
    }
}
