/*
 * Turns the device's Bluetooth adapter on (action 0) or off (any other action) when a view is
 * tapped, on behalf of a BluetoothActivity. On API 31 (S) and later, each path first needs the
 * BLUETOOTH_CONNECT runtime permission. When that permission is missing, the listener only asks
 * for it with request code 300 and does nothing else, so the user has to tap again once it is
 * granted. Earlier versions call the adapter's enable or disable directly and push the new state
 * to the activity's toggle through updateToggleState.
 */
package app.listener;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import permission.PermissionRequester;

import earphone.mode.off.disable.headphone.audioswitch.disable.BluetoothActivity;

public final class BluetoothToggleClickListener implements View.OnClickListener {
    public final int action;
    public final BluetoothActivity activity;

    public BluetoothToggleClickListener(BluetoothActivity bluetoothActivity, int action) {
        this.action = action;
        this.activity = bluetoothActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BluetoothActivity bluetoothActivity = this.activity;
        switch (action) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!bluetoothActivity.hasBluetoothPermission()) {
                        PermissionRequester.requestPermissions(bluetoothActivity, new String[]{"android.permission.BLUETOOTH_CONNECT"}, 300);
                        return;
                    } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        // From API 31, the adapter is switched on through the system enable
                        // request launched by the activity's permissionLauncher, so this branch
                        // does not update the toggle state.
                        bluetoothActivity.permissionLauncher.launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                        return;
                    } else {
                        Toast.makeText(bluetoothActivity.getApplicationContext(), "Bluetooth is already on", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    BluetoothAdapter.getDefaultAdapter().enable();
                    bluetoothActivity.updateToggleState(Boolean.TRUE);
                    return;
                }
            default:
                int sdkInt = Build.VERSION.SDK_INT;
                Boolean disabled = Boolean.FALSE;
                if (sdkInt >= Build.VERSION_CODES.S) {
                    if (!bluetoothActivity.hasBluetoothPermission()) {
                        PermissionRequester.requestPermissions(bluetoothActivity, new String[]{"android.permission.BLUETOOTH_CONNECT"}, 300);
                        return;
                    } else if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        BluetoothAdapter.getDefaultAdapter().disable();
                        // The toggle is set to off right after disable() is called, and the toast
                        // asking the user to disable Bluetooth manually is still shown.
                        bluetoothActivity.updateToggleState(disabled);
                        Toast.makeText(bluetoothActivity.getApplicationContext(), "Due to Android Security. Please Disable Bluetooth Manually", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Toast.makeText(bluetoothActivity.getApplicationContext(), "Bluetooth is already off", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    BluetoothAdapter.getDefaultAdapter().disable();
                    bluetoothActivity.updateToggleState(disabled);
                    return;
                }
        }
    }
}
