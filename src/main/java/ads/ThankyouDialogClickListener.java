/*
 * Handles the buttons of a dialog on the thank-you screen. Action 0 only closes the dialog, and
 * any other value first tries the rating flow, showing a toast when offline.
 */
package ads;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import earphone.mode.off.disable.headphone.audioswitch.disable.ads.ThankyouActivity;

public final class ThankyouDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ThankyouActivity activity;
    public final Dialog dialog;

    public ThankyouDialogClickListener(ThankyouActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;

            default:

                if (AppActions.isNetworkAvailable(activity)) {
                    AppActions.rateApp(activity);
                } else {
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "Please Enable Internet Connection", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                // The dialog closes whether or not the rating page could be opened, so without a
                // connection the user stays on the thank-you screen with the toast.
                dialog.dismiss();
                break;
        }
    }
}
