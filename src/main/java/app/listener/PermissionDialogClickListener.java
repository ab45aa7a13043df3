/*
 * Handles a dialog button by action code, casting the stored target to the type that code needs: 0
 * and 1 expect a MicrophoneActivity, and any other code expects an AdContextHolder. Code 0 asks
 * for both external storage permissions with request code 200, code 1 closes the activity, and the
 * default calls zzt.zzp and then passes the holder's context and a fixed Uri to zzs.zzR. The
 * button index which is not read.
 */
package app.listener;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import permission.PermissionRequester;

import earphone.mode.off.disable.headphone.audioswitch.disable.MicrophoneActivity;

import ads.AdContextHolder;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public PermissionDialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                // Below API 23 (M), the tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionRequester.requestPermissions((MicrophoneActivity) this.target, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
                    return;
                }
                return;
            case 1:
                ((MicrophoneActivity) this.target).finish();
                return;
            default:
                zzt.zzp();
                zzs.zzR(((AdContextHolder) this.target).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
