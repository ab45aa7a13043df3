package earphone.mode.off.disable.headphone.audioswitch.disable;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ads.ConsentManager;

import app.listener.MusicControlClickListener;
import app.listener.PlaybackCompletionReceiver;
import app.listener.SeekBarStopListener;

import earphone.mode.off.disable.headphone.audioswitch.disable.Service.MediaPlaybackService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.Song;

import permission.PermissionRequester;

/**
 * Music player over the songs on the device's storage, playing through
 * MainActivity.playbackService, which must be bound before this screen opens.
 */
public class MusicActivity extends ToolbarActivity {
    /**
     * The permission MediaStore needs to list audio files.
     */
    public static final String AUDIO_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Empty until the songs are loaded.
     */
    public List<Song> songs = new ArrayList<>();
    public int selectedIndex;
    public ConsentManager consentManager;
    public ImageView playPauseButton;
    public SeekBar seekBar;
    public TextView elapsedTimeText;
    public TextView durationText;
    public TextView titleText;
    public TextView artistText;
    public final PlaybackCompletionReceiver positionReceiver = new PlaybackCompletionReceiver(this, 0);
    public final PlaybackCompletionReceiver completionReceiver = new PlaybackCompletionReceiver(this, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.activity_music, 16);
        consentManager = new ConsentManager(this);

        playPauseButton = findViewById(R.id.img_play_pause);
        seekBar = findViewById(R.id.seek_bar);
        // Disabled until updateSongInfo shows a song.
        seekBar.setEnabled(false);
        elapsedTimeText = findViewById(R.id.txt_elapsed);
        durationText = findViewById(R.id.txt_duration);
        titleText = findViewById(R.id.txt_title);
        artistText = findViewById(R.id.txt_artist);
        playPauseButton.setOnClickListener(new MusicControlClickListener(this, 0));
        findViewById(R.id.btn_next).setOnClickListener(new MusicControlClickListener(this, 1));
        findViewById(R.id.btn_previous).setOnClickListener(new MusicControlClickListener(this, 2));
        findViewById(R.id.btn_song_list).setOnClickListener(new MusicControlClickListener(this, 3));
        seekBar.setOnSeekBarChangeListener(new SeekBarStopListener());

        // The end of a track is followed while this screen exists, so playback goes on to the
        // next song behind other screens too.
        listen(completionReceiver, MediaPlaybackService.ACTION_COMPLETE);
        if (ContextCompat.checkSelfPermission(this, AUDIO_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            showSongs();
        } else {
            PermissionRequester.requestPermissions(this, new String[]{AUDIO_PERMISSION}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showSongs();
        }
    }

    /**
     * Loads the songs and shows the last saved one, which plays unless the service already holds
     * it (then it is left playing or paused as it is).
     */
    public final void showSongs() {
        songs = loadSongs(this);
        if (!songs.isEmpty()) {
            selectedIndex = Math.min(getSharedPreferences("musicPrf", Context.MODE_PRIVATE).getInt("lastIndex", 0), songs.size() - 1);
            play(false);
        }
    }

    /**
     * Shows the song at selectedIndex; it is loaded into the player when reload is true or the
     * player holds another song.
     */
    public final void play(boolean reload) {
        Uri uri = Uri.fromFile(new File(songs.get(selectedIndex).path));
        if (reload || !uri.equals(MainActivity.mediaUri)) {
            MainActivity.mediaUri = uri;
            MainActivity.playbackService.loadSource(uri);
        }
        updateSongInfo(uri);
        saveLastIndex(selectedIndex);
        playPauseButton.setImageResource(MainActivity.playbackService.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    /**
     * Shows the song at selectedIndex, which every caller has just loaded as uri, and enables the
     * controls that the end of the list disables. The seek bar counts milliseconds.
     */
    public final void updateSongInfo(Uri uri) {
        Song song = songs.get(selectedIndex);
        titleText.setText(song.title);
        artistText.setText(song.artist);
        durationText.setText(formatTime(song.duration));
        seekBar.setMax(song.duration);
        seekBar.setEnabled(true);
        playPauseButton.setEnabled(true);
    }

    public final void saveLastIndex(int index) {
        getSharedPreferences("musicPrf", Context.MODE_PRIVATE).edit().putInt("lastIndex", index).apply();
    }

    /**
     * Milliseconds as mm:ss.
     */
    public static String formatTime(int ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /**
     * The music files MediaStore lists on the device's storage, by title; empty without
     * AUDIO_PERMISSION.
     */
    public static List<Song> loadSongs(Context context) {
        List<Song> list = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, AUDIO_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return list;
        }
        String[] columns = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new Song(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
            }
        }
        return list;
    }

    /**
     * The song list's pick (request code 2) plays from its start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            selectedIndex = data.getIntExtra("index", 0);
            play(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        listen(positionReceiver, MediaPlaybackService.ACTION_POSITION);
    }

    @Override
    public void onStop() {
        unregisterReceiver(positionReceiver);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(completionReceiver);
        super.onDestroy();
    }

    /**
     * The broadcasts come from this app only, so the receiver is not exported.
     */
    private void listen(BroadcastReceiver receiver, String action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(action));
        }
    }
}
