package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.ads.consent.ConsentInformation;

import app.consent.InstallationHolder;
import earphone.mode.off.disable.headphone.audioswitch.disable.R;

/**
 * The options menu of the microphone, music, song list and settings screens: the same items and
 * actions as on the other screens.
 */
public final class OptionsMenu {

    public static void inflate(Activity activity, Menu menu) {
        activity.getMenuInflater().inflate(AppActions.qureka.equals("on") ? R.menu.menu_main_game : R.menu.menu_main, menu);
    }

    /**
     * consentKind is the screen's InstallationHolder kind, which the consent update is handed to
     * with the progress dialog. Share needs no network; the other links do.
     */
    public static void onItemSelected(Activity activity, MenuItem item, int consentKind) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            activity.onBackPressed();
        } else if (id == R.id.share) {
            AppActions.shareApp(activity);
        } else if (id == R.id.game || id == R.id.quiz || id == R.id.rate || id == R.id.change_consent) {
            if (!AppActions.isNetworkAvailable(activity)) {
                Toast toast = Toast.makeText(activity.getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (id == R.id.game) {
                AppActions.openGame(activity);
            } else if (id == R.id.quiz) {
                AppActions.openQuiz(activity);
            } else if (id == R.id.rate) {
                AppActions.rateApp(activity);
            } else {
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                String[] publisherIds = {"pub-0000000000000000"};
                ConsentInformation.getInstance(activity).requestConsentInfoUpdate(publisherIds, new InstallationHolder(activity, consentKind, progressDialog));
            }
        }
    }
}
