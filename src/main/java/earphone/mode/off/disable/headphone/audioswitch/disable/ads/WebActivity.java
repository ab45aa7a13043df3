/*
 * Hosts a page that loads the privacy link from resources into a WebView under a toolbar with a
 * home button, and shows a progress dialog while the page loads. An options menu offers game,
 * quiz, consent change, rating and sharing. Every menu action except sharing checks for a network
 * connection first and shows a centred long toast if there is none.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable.ads;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.consent.ConsentInformation;

import compat.BaseCompatActivity;

import app.consent.InstallationHolder;

import earphone.mode.off.disable.headphone.audioswitch.disable.R;

import ads.AppActions;
import ads.ConsentManager;

import web.ActivityWebClient;

public class WebActivity extends BaseCompatActivity {
    public ProgressDialog progressDialog;
    public ConsentManager consentManager;
    public WebView webView;

    /**
     * The toolbar's home button also reaches this method through onOptionsItemSelected, so both
     * paths close the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressLint({"SetJavaScriptEnabled", "WrongViewCast"})
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ads_activity_web);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        actionBar().setHomeAsUp(true);
        actionBar().showHomeButton();
        consentManager = new ConsentManager(this);
        webView = findViewById(R.id.webPrivacy);
        // Shown before loadUrl so it is on screen for the whole load; no code in this class
        // dismisses it.
        progressDialog = ProgressDialog.show(this, "Please Wait...", "Privacy Policy is Loading...");
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        // Scripts in the loaded page may run and may open windows without a user gesture; zoom
        // controls are built in.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Navigation events for this page go to ActivityWebClient, which is built with the value 1
        // and this activity.
        webView.setWebViewClient(new ActivityWebClient(1, this));
        webView.loadUrl(getResources().getString(R.string.privacy_link));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // qureka must be non-null; any value other than "on", including an empty string,
        // shows the plain menu.
        if (AppActions.qureka.equals("on")) {
            getMenuInflater().inflate(R.menu.menu_main_game, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    /**
     * The checks are separate ifs rather than else-ifs, but each id matches at most one of them,
     * and every path still ends in the superclass call, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home calls onBackPressed, which finishes the activity; the later checks still run but
        // cannot match android.R.id.home.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        if (item.getItemId() == R.id.game) {
            if (AppActions.isNetworkAvailable(this)) AppActions.openGame(this);
            else {
                Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        if (item.getItemId() == R.id.quiz) {
            if (AppActions.isNetworkAvailable(this)) AppActions.openQuiz(this);
            else {
                Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        if (item.getItemId() == R.id.change_consent) {
            if (AppActions.isNetworkAvailable(this)) {
                // This is a local dialog, not the field. It is passed to InstallationHolder, the
                // listener that receives the result of the consent info update.
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                String[] publisherIds = {"pub-0000000000000000"};
                ConsentInformation consentInformation = ConsentInformation.getInstance(this);
                consentInformation.requestConsentInfoUpdate(publisherIds, new InstallationHolder(this, 21, progressDialog));
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        if (item.getItemId() == R.id.rate) {
            if (AppActions.isNetworkAvailable(this)) AppActions.rateApp(this);
            else {
                Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        // Sharing is the only action here that runs without a network check.
        if (item.getItemId() == R.id.share) {
            AppActions.shareApp(this);
        }
        return super.onOptionsItemSelected(item);
    }
}
