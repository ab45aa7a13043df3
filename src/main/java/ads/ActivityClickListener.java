/*
 * Routes a click on a start-screen view to one of five actions chosen by the integer given at
 * construction: the quiz, the game, the main screen, the web screen, or the permission request. A
 * separate instance is made for each view, so one class serves several buttons. Every branch uses
 * the held StartActivity as its context.
 */
package ads;

import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import permission.PermissionRequester;
import earphone.mode.off.disable.headphone.audioswitch.disable.MainActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.StartActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.WebActivity;

public final class ActivityClickListener implements View.OnClickListener {

    public final int action;
    public final StartActivity activity;

    public ActivityClickListener(StartActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Values 0 to 3 are the named actions. Any other value, negative ones included, falls to
        // the permission branch.
        switch (action) {
            case 0:
                AppActions.openQuiz(activity);
                break;

            case 1:
                AppActions.openGame(activity);
                break;

            case 2:
                Intent mainIntent = new Intent(activity, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the task and finishes
                // the activities above it, instead of stacking a second copy.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(mainIntent);
                break;

            case 3:
                // The web screen opens only when a network is available. Otherwise a long,
                // centered toast asks for one and nothing else happens.
                if (AppActions.isNetworkAvailable(activity)) {
                    Intent webIntent = new Intent(activity, WebActivity.class);
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(webIntent);
                } else {
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                break;

            default:
                // The runtime request is made only on API 33 and later, but the dialog is
                // dismissed on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionRequester.requestPermissions(activity, activity.permissions, StartActivity.REQUEST_PERMISSIONS_CODE);
                }
                activity.permissionDialog.dismiss();
                break;
        }

    }
}
