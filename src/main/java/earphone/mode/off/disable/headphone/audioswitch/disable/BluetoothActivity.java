/*
 * Shows two rows, one for turning Bluetooth on and one for turning it off, and highlights the row
 * that matches the adapter's current state. onCreate sets up the toolbar, a banner ad when a
 * network is available, and the row views. It then paints the rows once from BluetoothAdapter and
 * gives each row a BluetoothToggleClickListener with its own row code. updateToggleState is the
 * only painter: onCreate calls it, and so does permissionLauncher's result callback, which reads
 * the state through consentManager. The options menu routes to AppActions, and every action except
 * home and share first needs a network.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import ads.AdManager;
import ads.AppActions;
import ads.BannerAdLoader;
import ads.ConsentManager;

import app.consent.InstallationHolder;
import app.listener.BluetoothToggleClickListener;

import com.google.ads.consent.ConsentInformation;

public class BluetoothActivity extends AppCompatActivity {
    public static final int idleState = 0;

    public LinearLayout enableLayout;
    public LinearLayout disableLayout;
    public ImageView enableIcon;
    public ImageView disableIcon;
    public TextView enableText;
    public TextView disableText;
    public ConsentManager consentManager;
    /**
     * Assigned only when onCreate finds a network, so it stays null otherwise.
     */
    public FrameLayout mainContainer;

    /**
     * Registered as a field initializer so it exists before the activity starts, as AndroidX
     * requires. Whatever the result, the rows are repainted from the adapter state read through
     * consentManager, which onCreate has set by then.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                updateToggleState(consentManager.isBluetoothEnabled());
            });




    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling, so pressing back always closes this
        // screen.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);

        // The ad SDK and banner are set up only when a network is available; otherwise the ad
        // views are never looked up.
        if (AppActions.isNetworkAvailable(this)) {
            AdManager.initialize(this);
            mainContainer = (FrameLayout) findViewById(R.id.MainContainer);
            ImageView imageView = (ImageView) findViewById(R.id.img_square);
            // The loader is created only for its effect on the container and square image; no
            // reference to it is kept.
            new BannerAdLoader(BluetoothActivity.this, mainContainer, imageView);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // These calls depend on setSupportActionBar having just installed the layout's toolbar;
        // the up arrow they enable reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Initialize helper
        consentManager = new ConsentManager(this);

        enableLayout = (LinearLayout) findViewById(R.id.lin_blue_enable);
        disableLayout = (LinearLayout) findViewById(R.id.lin_blue_disable);

        enableIcon = (ImageView) findViewById(R.id.img_blue_enable);
        disableIcon = (ImageView) findViewById(R.id.img_blue_disable);
        enableText = (TextView) findViewById(R.id.txt_blue_enable);
        disableText = (TextView) findViewById(R.id.txt_blue_disable);

        // A device without Bluetooth has no default adapter; its rows show Bluetooth as off.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Boolean isBlueEnabled = adapter != null && adapter.isEnabled();

        // Any exception thrown while painting is discarded, so onCreate still attaches the click
        // listeners below.
        try {
            updateToggleState(isBlueEnabled);
        } catch (Exception e) {
        }

        // The enable row gets code 0 and the disable row gets code 1; the listener decides what
        // each code does.
        enableLayout.setOnClickListener(new BluetoothToggleClickListener(this, 0));
        disableLayout.setOnClickListener(new BluetoothToggleClickListener(this, 1));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Only the exact string "on" selects the menu with the game entries; any other value
        // inflates the plain menu.
        if (AppActions.qureka.equals("on")) {
            getMenuInflater().inflate(R.menu.menu_main_game, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // These are separate ifs rather than else-ifs, but an item has one id, so at most one
        // branch runs; every path still returns the superclass result.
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
        // the InstallationHolder callback together with this activity and code 13.
        if (item.getItemId() == R.id.change_consent) {
            if (AppActions.isNetworkAvailable(this)) {
                ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage("Please wait...");
                pd.show();
                ConsentInformation consentInformation = ConsentInformation.getInstance(this);
                String[] publisherIds = {"pub-0000000000000000"};
                consentInformation.requestConsentInfoUpdate(publisherIds, new InstallationHolder(this, 13, pd));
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

    /**
     * Paints both rows from one flag. True gives the enable row the green background, the strong
     * icon tint and dark text, and dims the disable row. False does the reverse and gives the
     * disable row the red background. Both rows are always set, so no old highlight is left
     * behind. A null argument throws when it is unboxed.
     */
    public final void updateToggleState(Boolean bluetoothEnabled) {

        if (bluetoothEnabled) {

            enableIcon.setBackgroundResource(R.drawable.green_round_bg);
            disableIcon.setBackgroundResource(R.drawable.white_round_bg);

            enableIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
            disableIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));

            enableText.setTextColor(Color.parseColor("#0B0B0B"));
            disableText.setTextColor(Color.parseColor("#989797"));

        } else {

            enableIcon.setBackgroundResource(R.drawable.white_round_bg);
            disableIcon.setBackgroundResource(R.drawable.red_round_bg);

            enableIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#989797")));
            disableIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));

            enableText.setTextColor(Color.parseColor("#989797"));
            disableText.setTextColor(Color.parseColor("#0B0B0B"));

        }
    }

    /**
     * Returns true only when BLUETOOTH_CONNECT is granted to the application context; it only
     * checks and never requests the permission.
     */
    public final boolean hasBluetoothPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

}
