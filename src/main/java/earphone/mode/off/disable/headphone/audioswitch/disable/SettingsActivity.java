package earphone.mode.off.disable.headphone.audioswitch.disable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;

import ads.ConsentManager;

import app.listener.SettingsToggleListener;

import earphone.mode.off.disable.headphone.audioswitch.disable.Service.FloatingViewServiceClass;

/**
 * Two switches stored in the "settingPrf" preferences: the floating view ("isChecked", default
 * false) and pause on unplug ("media", default true, read by PlugInReceiver).
 */
public class SettingsActivity extends ToolbarActivity {
    /**
     * Read by SettingsToggleListener, which does nothing with it.
     */
    public static final int DEFAULT_VALUE = 0;

    public SharedPreferences.Editor editor;
    public ConsentManager consentManager;
    public SwitchCompat floatingSwitch;
    public SwitchCompat mediaSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.activity_settings, 17);
        consentManager = new ConsentManager(this);
        SharedPreferences prefs = getSharedPreferences("settingPrf", Context.MODE_PRIVATE);
        editor = prefs.edit();

        floatingSwitch = findViewById(R.id.switch_floating);
        mediaSwitch = findViewById(R.id.switch_media);
        // The stored values are shown before the listeners are set, so showing them stores
        // nothing and starts nothing.
        floatingSwitch.setChecked(prefs.getBoolean("isChecked", false));
        mediaSwitch.setChecked(prefs.getBoolean("media", true));
        floatingSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        mediaSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
    }

    /**
     * Back from the overlay permission screen (2084): the service, which stopped itself without
     * the permission, is started again once granted; otherwise the switch goes off.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 2084) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingViewServiceClass.class));
        } else {
            floatingSwitch.setChecked(false);
        }
    }
}
