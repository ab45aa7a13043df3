/*
 * Stand-in for two static helpers of the push SDK, which no registry here serves.
 */
package com.onesignal;

public final class Helpers {
    private Helpers() {
    }

    /** (a - b) * fraction + c; with a the end and b = c the start, the value at fraction between them. */
    public static float lerp(float a, float b, float fraction, float c) {
        return (a - b) * fraction + c;
    }

    /** Gives value back as it is. */
    public static Object identity(Object value) {
        return value;
    }
}
