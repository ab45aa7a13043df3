/*
 * Stand-in for the push messaging SDK, which no registry here serves: it only keeps what the app
 * starts it with (init). No messages are sent or received.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    public static Context appContext;
    public static String appId;

    /**
     * Starts the SDK with the application context.
     */
    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Sets the push app id.
     */
    public static void setAppId(String id) {
        appId = id;
        Log.d("OneSignal", "Push messaging started for " + id);
    }
}
