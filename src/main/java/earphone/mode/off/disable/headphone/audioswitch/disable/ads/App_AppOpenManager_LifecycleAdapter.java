/*
 * Dispatches lifecycle events to AppOpenManager. On ON_START it calls onStart and then
 * onMoveToForeground; every other event, and the onAny pass, does nothing.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final App.AppOpenManager mReceiver;

    public App_AppOpenManager_LifecycleAdapter(App.AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, each method runs only if the logger approves that name for call type
            // 1. Without a logger, both methods always run.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
    }
}
