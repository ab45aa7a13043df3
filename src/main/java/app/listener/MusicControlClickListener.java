/*
 * Handles the music screen's buttons by action code: 0 toggles play and pause, 1 and 2 step to the
 * next or previous track, and 3 or any other code opens SongListActivity for a result under
 * request code 2. Playback goes through the shared MainActivity.playbackService. The current track
 * is held as the MusicActivity's selectedIndex into its songs list and mirrored in the static
 * MainActivity.mediaUri. Both track changes run the same order: move the index, set mediaUri, load
 * the file into the service, refresh the song info and save the index.
 */
package app.listener;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import earphone.mode.off.disable.headphone.audioswitch.disable.MainActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.MusicActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.R;
import earphone.mode.off.disable.headphone.audioswitch.disable.SongListActivity;

import java.io.File;

public final class MusicControlClickListener implements View.OnClickListener {
    public final int action;
    public final MusicActivity activity;

    public MusicControlClickListener(MusicActivity musicActivity, int action) {
        this.action = action;
        this.activity = musicActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MusicActivity musicActivity = this.activity;
        switch (action) {
            case 0:
                // The icon starts as pause for the resume case and is switched to play only when
                // playback was running and gets paused.
                int iconRes = R.drawable.ic_pause;
                if (MainActivity.playbackService.isPlaying()) {
                    MediaPlayer mediaPlayer = MainActivity.playbackService.mediaPlayer;
                    // The player is null-checked, but the icon is changed either way.
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                    }
                    iconRes = R.drawable.ic_play;
                } else {
                    MediaPlayer mediaPlayer = MainActivity.playbackService.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
                musicActivity.playPauseButton.setImageResource(iconRes);
                return;
            case 1:
                int currentIndex = musicActivity.selectedIndex;
                // Next works only below the last index: with 5 songs and selectedIndex 4 the tap
                // does nothing, and an empty list also does nothing because the bound is -1.
                if (currentIndex < musicActivity.songs.size() - 1) {
                    int nextIndex = currentIndex + 1;
                    musicActivity.selectedIndex = nextIndex;
                    Uri nextUri = Uri.fromFile(new File(musicActivity.songs.get(nextIndex).path));
                    MainActivity.mediaUri = nextUri;
                    MainActivity.playbackService.loadSource(nextUri);
                    musicActivity.updateSongInfo(MainActivity.mediaUri);
                    musicActivity.saveLastIndex(musicActivity.selectedIndex);
                    return;
                }
                return;
            case 2:
                int index = musicActivity.selectedIndex;
                // Previous is ignored at index 0; from index 3 it loads the song at index 2.
                if (index != 0) {
                    int previousIndex = index - 1;
                    musicActivity.selectedIndex = previousIndex;
                    Uri previousUri = Uri.fromFile(new File(musicActivity.songs.get(previousIndex).path));
                    MainActivity.mediaUri = previousUri;
                    MainActivity.playbackService.loadSource(previousUri);
                    musicActivity.updateSongInfo(MainActivity.mediaUri);
                    musicActivity.saveLastIndex(musicActivity.selectedIndex);
                    return;
                }
                return;
            case 3:
                musicActivity.startActivityForResult(new Intent(musicActivity, SongListActivity.class), 2);
                return;
            default:
                musicActivity.startActivityForResult(new Intent(musicActivity, SongListActivity.class), 2);
                return;
        }
    }
}
