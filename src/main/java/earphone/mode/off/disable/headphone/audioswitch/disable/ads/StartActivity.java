/*
 * Main start screen. onCreate styles the status bar and toolbar, requests an ad through AdManager
 * when online, makes the start button blink and shows the quiz and games entries only when both
 * remote flags are "on". Taps go to ActivityClickListener with a per-view code. Back is tied to
 * the notification permission: with it missing, the first back shows a non-cancelable permission
 * dialog and the next one moves on to ThankyouActivity. A full grant in onRequestPermissionsResult
 * re-runs back and goes straight there. The options menu offers game, quiz, consent, rate and
 * share items; all except share need a network.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable.ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.consent.ConsentInformation;

import app.consent.InstallationHolder;

import earphone.mode.off.disable.headphone.audioswitch.disable.R;

import ads.ActivityClickListener;
import ads.AdManager;
import ads.AppActions;
import ads.ConsentManager;

public class StartActivity extends AppCompatActivity {

    public LinearLayout startButton;
    public TextView privacyText;
    /**
     * Hidden in onCreate unless both qureka and qurekaStart are "on".
     */
    public LinearLayout quizLayout, gamesLayout;
    public ConsentManager consentManager;
    /**
     * Created afresh on each back press that shows it; no earlier instance is dismissed here.
     */
    public Dialog permissionDialog;

    /**
     * The checks below run only on SDK TIRAMISU (33), where the notification permission begins,
     * and above. On older versions every entry counts as granted, and back goes straight to
     * ThankyouActivity.
     */
    public final String[] permissions = {
            android.Manifest.permission.POST_NOTIFICATIONS,
    };
    /**
     * Only results carrying this code are handled in onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSIONS_CODE = 101;
    /**
     * False for each new instance. It becomes true on the first back press with a denied
     * permission, whether or not the dialog is shown, and nothing in this class resets it.
     */
    public boolean permissionRequested = false;

    @Override
    public void onBackPressed() {

        // Stops at the first denied entry. Below API 33 the condition is false for every entry, so
        // the else branch runs.
        boolean permissionsDenied = false;
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                permissionsDenied = true;
                break;
            }
        }
        if (permissionsDenied){
            if (permissionRequested) {
                // Second back with the permission still denied: go on anyway. This activity is not
                // finished here.
                Intent intent=new Intent(StartActivity.this, ThankyouActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // Repeats the same test, so the dialog appears only while a permission is actually
                // denied.
                boolean stillDenied = false;
                for (String permission : permissions) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                        stillDenied = true;
                        break;
                    }
                }
                if (stillDenied) {
                    // Full width, height wrapping its content, and a transparent window so the
                    // layout's own background shapes the dialog.
                    permissionDialog = new Dialog(this);
                    permissionDialog.setContentView(R.layout.ads_dialog_permission);
                    Window window = permissionDialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Back and outside touches do not close it; the allow button, handled by
                    // ActivityClickListener with code 4, is the way out.
                    permissionDialog.setCancelable(false);
                    permissionDialog.findViewById(R.id.btnAllowPermission)
                            .setOnClickListener(new ActivityClickListener(this, 4));
                    permissionDialog.show();
                }
                permissionRequested = true;
            }
        }else {
            // Every permission is granted, or the device is below API 33.
            Intent intent=new Intent(StartActivity.this, ThankyouActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_start_activity);

        // set status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // setStatusBarColor exists only from API 21.
            window.setStatusBarColor(Color.parseColor("#301942"));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference, because setSupportActionBar has just installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Create the ConsentManager instance
        consentManager = new ConsentManager(this);

        // Initialize your AdMob app and load an ad.
        if (AppActions.isNetworkAvailable(this)) {
            Log.e("ggggg", " RequestAd");
            // The static activity field is assigned before requestAd runs; both happen only when a
            // network is available.
            AdManager.activity = this;
            Log.e("ggggg", " req flag");
            AdManager.requestAd();
        }

        startButton = findViewById(R.id.btn_start);
        privacyText = findViewById(R.id.privacy);
        // The blink animation runs on the start button only.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink_anim);
        startButton.startAnimation(animation);

        quizLayout = findViewById(R.id.linQuiz);
        gamesLayout = findViewById(R.id.linGames);

        Log.e("firequreka start ",AppActions.qureka+"");
        Log.e("firequreka start 1 ",AppActions.qurekaStart+"");

        // Both flags must equal "on" exactly. Example: qureka "on" with qurekaStart "off" hides
        // both layouts.
        if (!AppActions.qureka.equals("on") || !AppActions.qurekaStart.equals("on")) {
            quizLayout.setVisibility(View.GONE);
            gamesLayout.setVisibility(View.GONE);
        }

        // Codes as wired here: 0 quiz, 1 games, 2 start, 3 privacy text.
        quizLayout.setOnClickListener(new ActivityClickListener(this, 0));
        gamesLayout.setOnClickListener(new ActivityClickListener(this, 1));
        startButton.setOnClickListener(new ActivityClickListener(this, 2));
       privacyText.setOnClickListener(new ActivityClickListener(this, 3));

    }

    /**
     * The menu choice reads only qureka, not qurekaStart, so game and quiz items can show while
     * the layouts above are hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (AppActions.qureka.equals("on")) {
            getMenuInflater().inflate(R.menu.menu_main_game, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow runs the same permission-aware back flow. The checks are separate ifs, and
        // super is called for every item.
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

        // Shows a progress dialog and asks for a fresh consent status. InstallationHolder receives
        // code 19 and the dialog, which it is left to dismiss.
        if (item.getItemId() == R.id.change_consent) {
            if (AppActions.isNetworkAvailable(this)) {
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                String publisherId = "pub-0000000000000000";
                String[] publisherIds = {publisherId};
                ConsentInformation consentInformation = ConsentInformation.getInstance(StartActivity.this);
                consentInformation.requestConsentInfoUpdate(publisherIds, new InstallationHolder(this, 19, progressDialog));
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
        // Sharing is not gated on connectivity, unlike the other items.
        if (item.getItemId() == R.id.share) {
            AppActions.shareApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checking whether user granted the permission or not.
        if (requestCode == REQUEST_PERMISSIONS_CODE && grantResults.length > 0) {
            // All results must be granted; for example, [GRANTED, DENIED] gives false. An empty
            // array, as when the request is cancelled, is skipped by the length check.
            boolean isGranted = true;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    isGranted = false;
                }
            }
            // With the permission now granted, the back flow skips the dialog and opens
            // ThankyouActivity.
            if (isGranted) {
                onBackPressed();
            }
        }
    }

}
