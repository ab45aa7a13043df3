/*
 * Reacts to two settings switches by action code and stores each switch state through the
 * activity's editor with commit. Code 0 controls FloatingViewServiceClass under the key
 * "isChecked": it starts the service when switched on and stops it when switched off. Any other
 * code only stores the key "media".
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;

import earphone.mode.off.disable.headphone.audioswitch.disable.Service.FloatingViewServiceClass;
import earphone.mode.off.disable.headphone.audioswitch.disable.SettingsActivity;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsToggleListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsActivity settingsActivity = this.activity;
        switch (action) {
            case 0:
                if (isChecked) {
                    settingsActivity.editor.putBoolean("isChecked", isChecked);
                    settingsActivity.editor.commit();
                    // On API 23 and later, if the app may not draw overlays, the system
                    // overlay-permission screen for this package is opened with request code 2084.
                    // The service is started right after, without waiting for that screen's
                    // result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(settingsActivity)) {
                        settingsActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + settingsActivity.getPackageName())), 2084);
                    }
                    settingsActivity.startService(new Intent(settingsActivity, FloatingViewServiceClass.class));
                    return;
                }
                // When switched off, the service is stopped before the false value is saved, the
                // reverse of the on path, which saves first.
                settingsActivity.stopService(new Intent(settingsActivity, FloatingViewServiceClass.class));
                settingsActivity.editor.putBoolean("isChecked", isChecked);
                settingsActivity.editor.commit();
                return;
            default:
                if (isChecked) {
                    settingsActivity.editor.putBoolean("media", true);
                    settingsActivity.editor.commit();
                    return;
                }
                settingsActivity.editor.putBoolean("media", false);
                settingsActivity.editor.commit();
                return;
        }
    }
}
