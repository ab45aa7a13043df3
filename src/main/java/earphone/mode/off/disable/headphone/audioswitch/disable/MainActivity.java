/*
 * Runs the main screen, which shows an earphone and a speaker output choice and wires six rows to
 * MainActivityClickListener. onCreate builds the views and starts MediaPlaybackService, as a
 * foreground service on Android O and later. It then marks the output choice from the static
 * selectedOutput and PlugInReceiver.headsetPlugged. Between onStart and onStop the activity
 * listens for headset plug broadcasts and stays bound to the service. ConnectionProxy stores the
 * bound service in the static playbackService. The output views, audioManager, prefs and the
 * service are static, so they are shared across instances and outlive any one of them; onDestroy
 * clears only the views.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import ads.AppActions;
import ads.BannerAdManager;
import ads.ConsentManager;

import app.consent.InstallationHolder;
import app.listener.MainActivityClickListener;

import com.google.ads.consent.ConsentInformation;

import earphone.mode.off.disable.headphone.audioswitch.disable.Service.MediaPlaybackService;
import earphone.mode.off.disable.headphone.audioswitch.disable.receiver.PlugInReceiver;

public class MainActivity extends AppCompatActivity {

    public static Uri mediaUri = null;
    /**
     * Set in each onCreate from the application context, so it does not hold a reference to the
     * activity.
     */
    public static AudioManager audioManager;
    /**
     * These are static, so they point at the views of the most recently created instance; every
     * onCreate overwrites them, and onDestroy clears them while they are still its own.
     */
    public static ImageView earphoneImage, earphoneToggle, speakerImage, speakerToggle;
    public static TextView earphoneLabel, speakerLabel;
    /**
     * Private preferences file "recPfr", reloaded from the application context in each onCreate.
     */
    public static SharedPreferences prefs;
    /**
     * Never assigned in this class, so it starts at 0; onCreate reads 1 as the speaker being
     * selected.
     */
    public static int selectedOutput;
    public LinearLayout bluetoothLayout;
    public LinearLayout microphoneLayout;
    public LinearLayout settingsLayout;
    public LinearLayout earphoneLayout;
    public LinearLayout speakerLayout;
    public LinearLayout musicLayout;
    /**
     * plugReceiver and plugFilter are created in onCreate, registered in onStart and unregistered
     * in onStop, so the receiver runs only while the activity is started.
     */
    public PlugInReceiver plugReceiver;
    public IntentFilter plugFilter;
    public ConsentManager consentManager;
    public FrameLayout adContainer;
    /**
     * One connection object is kept for the activity's life, because unbindService in onStop needs
     * the same instance that bindService was given.
     */
    public final ServiceConnection serviceConnection = new MainActivity.ConnectionProxy();

    /**
     * Written by ConnectionProxy once binding completes. It is null until then, and neither
     * unbinding nor disconnection clears it.
     */
    public static MediaPlaybackService playbackService;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The banner is built only when a network is available, so adContainer stays null
        // otherwise.
        if (AppActions.isNetworkAvailable(this)) {
            adContainer = (FrameLayout) findViewById(R.id.MainContainer);
            ImageView imageView = (ImageView) findViewById(R.id.img_square);
            new BannerAdManager(MainActivity.this, adContainer, imageView);
        }


        // Initialize helper
        consentManager = new ConsentManager(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        musicLayout = (LinearLayout) findViewById(R.id.lin_music);
        bluetoothLayout = (LinearLayout) findViewById(R.id.lin_bluetooth);
        microphoneLayout = (LinearLayout) findViewById(R.id.lin_microphone);
        settingsLayout = (LinearLayout) findViewById(R.id.lin_settings);
        earphoneLayout = (LinearLayout) findViewById(R.id.lin_earphone);
        speakerLayout = (LinearLayout) findViewById(R.id.lin_speaker);
        earphoneImage = (ImageView) findViewById(R.id.ivEarphone);
        earphoneToggle = (ImageView) findViewById(R.id.ivEarphoneToggle);
        speakerImage = (ImageView) findViewById(R.id.ivSpeaker);
        speakerToggle = (ImageView) findViewById(R.id.ivSpeakerToggle);
        earphoneLabel = (TextView) findViewById(R.id.tvEarphone);
        speakerLabel = (TextView) findViewById(R.id.tvSpeaker);


        plugReceiver = new PlugInReceiver();
        plugFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        Intent serviceIntent = new Intent(this, MediaPlaybackService.class);
        // The extra is only attached here for the service to read.
        serviceIntent.putExtra("inputExtra", "Service Started");

        // From Android O, background service starts are restricted, so startForegroundService is
        // used; the service must then call startForeground promptly or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(MainActivity.this, serviceIntent);
        } else {
            startService(serviceIntent);
        }

        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        prefs = getApplicationContext().getSharedPreferences("recPfr", Context.MODE_PRIVATE);

        // selectedOutput 1 highlights the speaker row. Otherwise a plugged headset highlights the
        // earphone row, and with neither the views keep their layout look. For example,
        // selectedOutput 0 with headsetPlugged true takes the second branch. headsetPlugged is
        // read before this instance's onStart registers the receiver, so it holds whatever was
        // last stored in it.
        if (selectedOutput == 1) {
            speakerImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
            earphoneImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
            earphoneToggle.setImageResource(R.drawable.radio_unselected);
            speakerToggle.setImageResource(R.drawable.radio_selected);
            earphoneToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
            speakerToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
            speakerLabel.setTextColor(Color.parseColor("#02c12a"));
            earphoneLabel.setTextColor(Color.parseColor("#989797"));
        } else if (PlugInReceiver.headsetPlugged) {
            speakerImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
            earphoneImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
            earphoneToggle.setImageResource(R.drawable.radio_selected);
            speakerToggle.setImageResource(R.drawable.radio_unselected);
            earphoneToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#02c12a")));
            speakerToggle.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
            speakerLabel.setTextColor(Color.parseColor("#989797"));
            earphoneLabel.setTextColor(Color.parseColor("#02c12a"));
        }
        // The six rows get codes 0 to 5 in this order, and MainActivityClickListener acts on the
        // code.
        bluetoothLayout.setOnClickListener(new MainActivityClickListener(this, 0));
        microphoneLayout.setOnClickListener(new MainActivityClickListener(this, 1));
        settingsLayout.setOnClickListener(new MainActivityClickListener(this, 2));
        musicLayout.setOnClickListener(new MainActivityClickListener(this, 3));
        earphoneLayout.setOnClickListener(new MainActivityClickListener(this, 4));
        speakerLayout.setOnClickListener(new MainActivityClickListener(this, 5));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Only the exact string "on" selects the menu with the game entries.
        if (AppActions.qureka.equals("on")) {
            getMenuInflater().inflate(R.menu.menu_main_game, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // These are separate ifs, but an item has one id, so at most one branch runs before the
        // superclass call.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.game) {
            if (AppActions.isNetworkAvailable(this)) {
                AppActions.openGame(this);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        if (item.getItemId() == R.id.quiz) {
            if (AppActions.isNetworkAvailable(this)) {
                AppActions.openQuiz(this);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        // The progress dialog is shown before the asynchronous consent request and is passed to
        // InstallationHolder with this activity and code 14.
        if (item.getItemId() == R.id.change_consent) {
            if (AppActions.isNetworkAvailable(this)) {
                ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage("Please wait...");
                pd.show();
                ConsentInformation consentInformation = ConsentInformation.getInstance(this);
                String[] publisherIds = {"pub-0000000000000000"};
                consentInformation.requestConsentInfoUpdate(publisherIds, new InstallationHolder(this, 14, pd));
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        if (item.getItemId() == R.id.rate) {
            if (AppActions.isNetworkAvailable(this)) {
                AppActions.rateApp(this);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        // Sharing is the only action here that does not check the network first.
        if (item.getItemId() == R.id.share) {
            AppActions.shareApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // ACTION_HEADSET_PLUG is a sticky broadcast, so the receiver gets the current plug state
        // soon after registering, not only later changes.
        registerReceiver(plugReceiver, plugFilter);
        // Binding through the application context ties the binding to the application rather than
        // this activity, so onStop unbinds it. BIND_AUTO_CREATE creates the service if it is not
        // running.
        this.getApplicationContext().bindService(new Intent(this.getApplicationContext(),
                MediaPlaybackService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
        // caught and logged so the unbind below still runs.
        try {
            unregisterReceiver(plugReceiver);
        } catch (IllegalArgumentException e) {
            Log.e("IlegalArgumentException", "" + e);
        }
        // This must pair with the bindService in onStart, using the same application context and
        // connection object.
        this.getApplicationContext().unbindService(serviceConnection);
    }

    @Override
    public final void onDestroy() {
        // Comparing with this activity's own view shows whether a newer instance has already
        // replaced the statics; if it has, they are left alone for that instance.
        if (earphoneImage == findViewById(R.id.ivEarphone)) {
            earphoneImage = earphoneToggle = speakerImage = speakerToggle = null;
            earphoneLabel = speakerLabel = null;
        }
        super.onDestroy();
    }

    /**
     * Receives the binding callbacks. The binder must be a MediaPlaybackServiceBinder or the cast
     * throws.
     */
    private class ConnectionProxy implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playbackService = ((MediaPlaybackService.MediaPlaybackServiceBinder) service).getService();
        }

        /**
         * Left empty, so playbackService keeps pointing at the old service object after a
         * disconnect.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

}
