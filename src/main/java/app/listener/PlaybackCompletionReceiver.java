/*
 * Receives broadcasts for the music screen: action 0 handles position updates and any other action
 * handles the end of a track. A position update moves the seek bar and elapsed-time text to the
 * reported position. While the shared service is playing, it also re-enables the play/pause button
 * with a pause icon. At the end of a track, the receiver advances to the next song in the same
 * order as the next button. After the last song, it blanks the song texts and disables the seek
 * bar and play/pause button.
 */
package app.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import earphone.mode.off.disable.headphone.audioswitch.disable.MainActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.MusicActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.R;

import java.io.File;

public final class PlaybackCompletionReceiver extends BroadcastReceiver {
    public final int action;
    public final MusicActivity activity;

    public PlaybackCompletionReceiver(MusicActivity musicActivity, int action) {
        this.action = action;
        this.activity = musicActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.action) {
            case 0:
                // A broadcast without this extra reads as position 0, which resets the seek bar to
                // the start.
                int position = intent.getIntExtra("earphone.mode.off.disable.headphone.enable.speaker.MediaPlaynackService.MESSAGE", 0);
                MusicActivity musicActivity = this.activity;
                musicActivity.seekBar.setProgress(position);
                musicActivity.elapsedTimeText.setText(MusicActivity.formatTime(position));
                if (MainActivity.playbackService.isPlaying()) {
                    musicActivity.playPauseButton.setEnabled(true);
                    musicActivity.playPauseButton.setImageResource(R.drawable.ic_pause);
                    return;
                }
                return;
            default:
                MusicActivity host = this.activity;
                // With 3 songs, finishing index 1 loads index 2, and finishing index 2 falls
                // through to the reset below.
                if (host.selectedIndex < host.songs.size() - 1) {
                    host.selectedIndex++;
                    Uri songUri = Uri.fromFile(new File(host.songs.get(host.selectedIndex).path));
                    MainActivity.mediaUri = songUri;
                    MainActivity.playbackService.loadSource(songUri);
                    host.updateSongInfo(songUri);
                    host.saveLastIndex(host.selectedIndex);
                    return;
                }
                host.durationText.setText("");
                host.elapsedTimeText.setText("");
                host.titleText.setText("-");
                host.artistText.setText("-");
                host.seekBar.setEnabled(false);
                host.seekBar.setProgress(0);
                host.playPauseButton.setEnabled(false);
                host.playPauseButton.setImageResource(R.drawable.ic_play);
                return;
        }
    }
}
