/*
 * Exit screen reached from StartActivity. onCreate styles the status bar and toolbar, creates a
 * ConsentManager, loads a banner when online and immediately shows a rate dialog whose two buttons
 * go to ThankyouDialogClickListener. The four screen options go to ThankyouClickListener with
 * codes 0 to 3. Back sends the user to the home screen, finishes every activity in the task and
 * kills the process. The options menu matches StartActivity's, except that the consent request
 * uses code 20.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable.ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.consent.ConsentInformation;

import app.consent.InstallationHolder;

import earphone.mode.off.disable.headphone.audioswitch.disable.R;

import ads.AppActions;
import ads.BannerAdLoader;
import ads.ConsentManager;
import ads.ThankyouClickListener;
import ads.ThankyouDialogClickListener;

public class ThankyouActivity extends AppCompatActivity {
    public ConsentManager consentManager;
    public LinearLayout exitYesLayout, exitNoLayout, shareLayout, rateUsLayout;
    public FrameLayout mainContainer;
    /**
     * Kept in a field so onDestroy can dismiss the dialog that onCreate shows.
     */
    public Dialog rateDialog;

    @Override
    public void onBackPressed() {

        // The home screen is launched first, then finishAffinity closes this activity and those
        // below it in the task, and finally the process is killed.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
        finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onLowMemory() {

        super.onLowMemory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_thankyou_activity);

        // set status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.parseColor("#301942"));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Create the ConsentManager instance
        consentManager = new ConsentManager(this);

        exitYesLayout = findViewById(R.id.lin_exit_yes);
        exitNoLayout = findViewById(R.id.lin_exit_no);
        shareLayout = findViewById(R.id.lin_share);
        rateUsLayout = findViewById(R.id.lin_rate_us);

        // The banner container and image are looked up only when online; the loader is created
        // with them and not stored.
        if (AppActions.isNetworkAvailable(ThankyouActivity.this)) {

            mainContainer = findViewById(R.id.MainContainer);
            ImageView img_square = findViewById(R.id.img_square);
            new BannerAdLoader(ThankyouActivity.this, mainContainer, img_square);
        }

        /* Rate Local use dialog */
        Dialog dialog = rateDialog = new Dialog(this, R.style.PopupDialog);
        // The rate dialog is built and shown on every onCreate, including each time the activity
        // is recreated.
        dialog.setContentView(R.layout.ads_rate_dialog);

        Window window = dialog.getWindow();
        // Transparent window so only the dialog layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        FrameLayout mainContainer = dialog.findViewById(R.id.MainContainer);
        ImageView img_square = dialog.findViewById(R.id.img_square);
        LinearLayout lin_rate_us = dialog.findViewById(R.id.lin_rate_us);
        LinearLayout lin_later = dialog.findViewById(R.id.lin_later);

        // Both listeners receive the dialog; code 0 is "later" and code 1 is "rate us".
        lin_later.setOnClickListener(new ThankyouDialogClickListener(this, dialog, 0));
        lin_rate_us.setOnClickListener(new ThankyouDialogClickListener(this, dialog, 1));

        dialog.show();

        // Codes as wired here: 0 exit yes, 1 exit no, 2 share, 3 rate us.
        exitYesLayout.setOnClickListener(new ThankyouClickListener(this, 0));
        exitNoLayout.setOnClickListener(new ThankyouClickListener(this, 1));
        shareLayout.setOnClickListener(new ThankyouClickListener(this, 2));
        rateUsLayout.setOnClickListener(new ThankyouClickListener(this, 3));

    }

    @Override
    public void onDestroy() {
        // A rate dialog still showing would leak its window with this activity.
        rateDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Chooses the menu from qureka alone, the same way StartActivity does.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (AppActions.qureka.equals("on"))
        {
            getMenuInflater().inflate(R.menu.menu_main_game, menu);
        }else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow runs the back flow, which leaves to the home screen and ends the process.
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
        // Same consent request as in StartActivity, but InstallationHolder receives code 20 with
        // the progress dialog.
        if (item.getItemId() == R.id.change_consent) {
            if (AppActions.isNetworkAvailable(this)) {
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                String publisherId = "pub-0000000000000000";
                String[] publisherIds = {publisherId};
                ConsentInformation consentInformation = ConsentInformation.getInstance(ThankyouActivity.this);
                consentInformation.requestConsentInfoUpdate(publisherIds, new InstallationHolder(this, 20, progressDialog));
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
        if (item.getItemId() == R.id.share) {
            AppActions.shareApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

}
