/*
 * Runs as an unbound service that does all its work in onCreate and onDestroy: onCreate adds one
 * icon to the window manager, and onDestroy removes it. floatingView is the state the two share.
 * It is set only after addView returns, so onDestroy removes only a view that was actually added.
 * It stays null when the service stopped early for lack of overlay permission.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable.Service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import earphone.mode.off.disable.headphone.audioswitch.disable.MainActivity;
import earphone.mode.off.disable.headphone.audioswitch.disable.R;

/**
 * Shows a small icon over other apps while running; a tap opens MainActivity.
 */
public class FloatingViewServiceClass extends Service {
    public WindowManager windowManager;
    /**
     * Null while nothing is shown.
     */
    public ImageView floatingView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Adding an overlay without the permission throws, so the service stops instead;
        // SettingsActivity starts it again once the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            stopSelf();
            return;
        }
        // From Android O on, apps must use TYPE_APPLICATION_OVERLAY instead of TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // This is 48 dp in pixels. At density 2.0 it gives 96 px, and the icon then sits 192 px
        // below the top edge.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.y = size * 2;

        ImageView icon = new ImageView(this);
        icon.setImageResource(R.drawable.green_round_bg);
        // A service needs NEW_TASK to start an activity. CLEAR_TOP closes any activities above an
        // existing MainActivity in that task.
        icon.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(icon, params);
        floatingView = icon;
    }

    @Override
    public void onDestroy() {
        if (floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView = null;
        }
        super.onDestroy();
    }
}
