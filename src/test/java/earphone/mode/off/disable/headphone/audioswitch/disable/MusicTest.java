/*
 * Writes three silent WAV files to external storage and serves them through SongsProvider,
 * registered under the MediaStore authority. Every MediaPlayer source is made to report 3000 ms,
 * so playback time is driven by idling the main looper. Tests open MusicActivity from the Main
 * screen and read the shared MediaPlaybackService through MainActivity's static field.
 * headsetPlugged is set before each test because Main's music row starts nothing without it, and
 * the statics are reset afterwards so the next test begins with no service, no media URI and no
 * headset.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import earphone.mode.off.disable.headphone.audioswitch.disable.Service.MediaPlaybackService;
import earphone.mode.off.disable.headphone.audioswitch.disable.receiver.PlugInReceiver;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The music screen opened from the Main screen with a headset plugged, over three 3-second WAV
 * files listed by a stand-in for the MediaStore provider.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Lies under Robolectric's external storage directory; writeSongs creates it before
     * SongsProvider lists it.
     */
    static final File MUSIC = new File(Environment.getExternalStorageDirectory(), "Music");

    /**
     * Lists the files in MUSIC by name, as MediaStore lists audio by title.
     */
    public static class SongsProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The columns come from the caller, and each row fills them in the order path, title,
            // artist, duration, so the query must ask for exactly four columns in that order or
            // addRow throws.
            MatrixCursor cursor = new MatrixCursor(columns);
            // The TreeSet sorts the names, so song0, song1 and song2 become indexes 0, 1 and 2;
            // the title is the name without .wav.
            for (String name : new java.util.TreeSet<>(java.util.Arrays.asList(MUSIC.list()))) {
                cursor.addRow(new Object[]{new File(MUSIC, name).getPath(), name.replace(".wav", ""), "Artist", 3000});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void writeSongs() throws IOException {
        MUSIC.mkdirs();
        for (int i = 0; i < 3; i++) {
            // 8 kHz, 8-bit mono: 24000 bytes of silence are 3 seconds.
            ByteBuffer wav = ByteBuffer.allocate(44 + 24000).order(ByteOrder.LITTLE_ENDIAN);
            // A 44-byte header. The RIFF size is 36 plus the data, followed by a 16-byte fmt
            // chunk: format 1 (PCM), one channel, 8000 samples a second, byte rate 8000, block
            // align 1 and 8 bits. Then comes a data chunk of 24000 bytes, which the buffer's
            // remaining zeros fill.
            wav.put("RIFF".getBytes()).putInt(36 + 24000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                    .put("data".getBytes()).putInt(24000);
            Files.write(new File(MUSIC, "song" + i + ".wav").toPath(), wav.array());
        }
        // Registered under the authority "media", so queries to MediaStore URIs reach
        // SongsProvider.
        Robolectric.setupContentProvider(SongsProvider.class, "media");
        // Every source reports 3000 ms with no preparation delay, matching the duration column the
        // provider returns.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        PlugInReceiver.headsetPlugged = true;
    }

    @After
    public void reset() {
        PlugInReceiver.headsetPlugged = false;
        MainActivity.playbackService = null;
        // mediaUri is static too and would otherwise carry the last song into the next test.
        MainActivity.mediaUri = null;
    }

    /**
     * Opens the Main screen, bound to a created MediaPlaybackService, taps its row and opens the
     * screen it starts.
     */
    static Activity fromMain(int rowId) throws ReflectiveOperationException {
        AppHost.openMain().findViewById(rowId).performClick();
        // The row click only records the intent; AppHost.start builds and sets up the screen from
        // it.
        return AppHost.start(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    static MusicActivity openMusic() throws ReflectiveOperationException {
        // Granted before the screen opens, so it loads the list at once instead of asking.
        shadowOf(AppHost.app()).grantPermissions(MusicActivity.AUDIO_PERMISSION);
        return (MusicActivity) fromMain(R.id.lin_music);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static String title(MusicActivity music) {
        return music.titleText.getText().toString();
    }

    @Test
    public void playsLastSavedSongWithPositionSeekAndPause() throws ReflectiveOperationException {
        // A saved index of 1 makes the screen start on song1 instead of the first song.
        AppHost.app().getSharedPreferences("musicPrf", 0).edit().putInt("lastIndex", 1).commit();
        MusicActivity music = openMusic();
        MediaPlaybackService service = MainActivity.playbackService;
        assertEquals("song1", title(music));
        assertEquals("00:03", music.durationText.getText().toString());
        assertEquals(3000, music.seekBar.getMax());
        assertTrue(service.isPlaying());
        // One second of looper time moves playback, and the elapsed label, to 00:01.
        AppHost.idle(1000);
        assertEquals("00:01", music.elapsedTimeText.getText().toString());
        music.seekBar.setProgress(2000);
        // setProgress from code does not call the touch callbacks, so the stop-tracking callback
        // is invoked by hand to make the seek happen.
        shadowOf(music.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(music.seekBar);
        AppHost.idle(0);
        assertEquals(2000, service.mediaPlayer.getCurrentPosition());
        click(music, R.id.img_play_pause);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(music.playPauseButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextAndPreviousStopAtTheEndsTrackEndAdvancesThenClears() throws ReflectiveOperationException {
        MusicActivity music = openMusic();
        // With no saved index, playback starts on song0, and previous there stays on song0. Three
        // nexts stop at song2, the last, which is saved as lastIndex 2.
        click(music, R.id.btn_previous);
        assertEquals("song0", title(music));
        for (int i = 0; i < 3; i++) {
            click(music, R.id.btn_next);
        }
        assertEquals("song2", title(music));
        assertEquals(2, music.getSharedPreferences("musicPrf", 0).getInt("lastIndex", 0));
        click(music, R.id.btn_previous);
        // Previous goes to song1; 3100 ms passes its 3000 ms end, so playback advances to song2
        // and keeps playing. Another 3100 ms ends the last song, which sets the title to a dash
        // and disables play/pause.
        AppHost.idle(3100);
        assertEquals("song2", title(music));
        assertTrue(MainActivity.playbackService.isPlaying());
        AppHost.idle(3100);
        assertEquals("-", title(music));
        assertFalse(music.playPauseButton.isEnabled());
    }

    @Test
    public void draggingTheSeekBarBeforeAnySongDoesNothing() throws ReflectiveOperationException {
        // No permission is granted, so no songs are loaded.
        MusicActivity music = (MusicActivity) fromMain(R.id.lin_music);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Simulates a drag from x 10 to x 200 along the bar; with nothing loaded, the progress
            // must stay 0 and the screen must not finish.
            music.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, action == MotionEvent.ACTION_DOWN ? 10 : 200, 5, 0));
        }
        assertEquals(0, music.seekBar.getProgress());
        assertFalse(music.isFinishing());
    }

    @Test
    public void reopeningAfterTrackEndAdvanceKeepsTheSongPlaying() throws ReflectiveOperationException {
        shadowOf(AppHost.app()).grantPermissions(MusicActivity.AUDIO_PERMISSION);
        MainActivity main = AppHost.openMain();
        click(main, R.id.lin_music);
        Activity first = AppHost.start(shadowOf(AppHost.app()).getNextStartedActivity());
        // After 4100 ms, song0 has ended at 3000 ms and playback is 1100 ms into song1 while the
        // first screen is still open.
        AppHost.idle(4100);
        first.finish();
        click(main, R.id.lin_music);
        MusicActivity music = (MusicActivity) AppHost.start(shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals("song1", title(music));
        assertTrue(MainActivity.playbackService.isPlaying());
        // Reopening must show song1 still playing from where it was, at least 1000 ms in, rather
        // than restarting it.
        assertTrue(MainActivity.playbackService.mediaPlayer.getCurrentPosition() >= 1000);
    }

    @Test
    public void songListPickPlaysTheChosenSong() throws ReflectiveOperationException {
        MusicActivity music = openMusic();
        click(music, R.id.btn_song_list);
        ShadowActivity.IntentForResult request = shadowOf(music).getNextStartedActivityForResult();
        // The list opens for a result with request code 2 and is built from that intent, so it
        // shows the provider's three songs.
        assertEquals(2, request.requestCode);
        SongListActivity list = Robolectric.buildActivity(SongListActivity.class, request.intent).setup().get();
        ListView songs = list.findViewById(R.id.song_list);
        assertEquals(3, songs.getCount());
        shadowOf(songs).performItemClick(2);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The list's result intent is handed back as the system would deliver it, and the pick at
        // position 2 plays song2 from its file URI.
        shadowOf(music).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("song2", title(music));
        assertEquals(Uri.fromFile(new File(MUSIC, "song2.wav")), MainActivity.mediaUri);
        assertTrue(MainActivity.playbackService.isPlaying());
    }

    @Test
    public void withoutAudioPermissionAsksAndLoadsAfterTheGrant() throws ReflectiveOperationException {
        MusicActivity music = (MusicActivity) fromMain(R.id.lin_music);
        // Without the grant, the screen requests READ_MEDIA_AUDIO and leaves its song list empty.
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, shadowOf(music).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(music.songs.isEmpty());
        shadowOf(AppHost.app()).grantPermissions(MusicActivity.AUDIO_PERMISSION);
        // Robolectric does not deliver permission results by itself, so this is called with
        // request code 100 after the grant; it loads the list and plays song0.
        music.onRequestPermissionsResult(100, new String[]{MusicActivity.AUDIO_PERMISSION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("song0", title(music));
        assertTrue(MainActivity.playbackService.isPlaying());
    }

    @Test
    public void unplugPausesOnlyWithTheSettingOn() throws ReflectiveOperationException {
        openMusic();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent unplug = new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0);
        // The media switch starts on, so this first click turns it off.
        settings.mediaSwitch.performClick();
        AppHost.app().sendBroadcast(unplug);
        AppHost.idle(0);
        // With the setting off, an unplug leaves the song playing and the speakerphone on; once
        // the setting is back on, the same broadcast pauses playback.
        assertTrue(MainActivity.playbackService.isPlaying());
        assertTrue(AppHost.app().getSystemService(AudioManager.class).isSpeakerphoneOn());
        settings.mediaSwitch.performClick();
        AppHost.app().sendBroadcast(unplug);
        AppHost.idle(0);
        assertFalse(MainActivity.playbackService.isPlaying());
    }
}
