/*
 * Stand-in for two static helpers of the push SDK, which no registry here serves.
 */
package com.onesignal;

public final class Helpers {
    private Helpers() {
    }

    /** (end - start) * fraction + base; with base = start, the value at fraction between them. */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** Gives value back as it is. */
    public static Object identity(Object value) {
        return value;
    }
}
