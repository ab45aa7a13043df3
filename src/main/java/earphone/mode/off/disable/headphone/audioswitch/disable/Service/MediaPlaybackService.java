package earphone.mode.off.disable.headphone.audioswitch.disable.Service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import earphone.mode.off.disable.headphone.audioswitch.disable.R;

import java.io.IOException;

/**
 * Foreground service that owns the app's one MediaPlayer. Broadcasts, to this app only,
 * ACTION_POSITION every 500 ms while playing and ACTION_COMPLETE at the end of a track.
 */
public class MediaPlaybackService extends Service {
    public static final String ACTION_POSITION = "earphone.mode.off.disable.headphone.audioswitch.disable.POSITION";
    public static final String ACTION_COMPLETE = "earphone.mode.off.disable.headphone.audioswitch.disable.COMPLETE";
    /**
     * The position in milliseconds, read by PlaybackCompletionReceiver under this name.
     */
    public static final String EXTRA_POSITION = "earphone.mode.off.disable.headphone.enable.speaker.MediaPlaynackService.MESSAGE";

    /**
     * Null until the first loadSource.
     */
    public MediaPlayer mediaPlayer;
    public final IBinder binder = new MediaPlaybackServiceBinder();
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs from the first loadSource until the service is destroyed, since the player is also
     * paused and resumed directly by its users.
     */
    public final Runnable positionTicker = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                send(new Intent(ACTION_POSITION).putExtra(EXTRA_POSITION, mediaPlayer.getCurrentPosition()));
            }
            handler.postDelayed(this, 500);
        }
    };

    /**
     * A local binder: clients in this process get the service itself.
     */
    public class MediaPlaybackServiceBinder extends Binder {
        public MediaPlaybackService getService() {
            return MediaPlaybackService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String text = intent == null ? null : intent.getStringExtra("inputExtra");
        startForeground(1, new NotificationCompat.Builder(this, "EarphoneModeOffChannel")
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_play)
                .build());
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Replaces the player's source and plays it. A source that cannot be read leaves the player
     * idle.
     */
    public void loadSource(Uri uri) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(player -> send(new Intent(ACTION_COMPLETE)));
        } else {
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e("MediaPlaybackService", "Cannot play " + uri, e);
            return;
        }
        mediaPlayer.start();
        handler.removeCallbacks(positionTicker);
        handler.post(positionTicker);
    }

    private void send(Intent intent) {
        sendBroadcast(intent.setPackage(getPackageName()));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(positionTicker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
