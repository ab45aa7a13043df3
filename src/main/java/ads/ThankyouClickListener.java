/*
 * Dispatches clicks on the thank-you screen by action value. 0 acts as the back button, 1 finishes
 * the screen and 2 shares the app. Any other value opens the rating page when a network is
 * available, and shows a centered toast otherwise.
 */
package ads;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import earphone.mode.off.disable.headphone.audioswitch.disable.ads.ThankyouActivity;

public final class ThankyouClickListener implements View.OnClickListener {
    public final int action;
    public final ThankyouActivity activity;

    public ThankyouClickListener(ThankyouActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // onBackPressed goes through the activity's back handling, while case 1 finishes
                // the activity directly without it.
                activity.onBackPressed();
                break;

            case 1:
                activity.finish();
                break;

            case 2:
                AppActions.shareApp(activity);
                break;

            default:
                if (AppActions.isNetworkAvailable(activity)) {
                    AppActions.rateApp(activity);
                } else {
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "Please Enable Internet Connection", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                break;
        }
    }
}
