/*
 * Stand-in for the mobile ads SDK, which no registry here serves: every load ends in a failed load
 * (no fill) on the main looper, so the app's fallbacks run. Nothing is ever paid.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * Runs the failure on the main looper, as the SDK reports load results there.
     */
    public static void deliverNoFill(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(
                new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    public interface Callback {
        void onFailed(LoadAdError error);
    }
}
