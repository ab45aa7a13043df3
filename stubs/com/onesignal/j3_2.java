/*
 * Stand-in for two static helpers of the push SDK, which no registry here serves.
 */
package com.onesignal;

public final class j3_2 {
    private j3_2() {
    }

    /** (a - b) * fraction + c; with a the end and b = c the start, the value at fraction between them. */
    public static float e(float a, float b, float fraction, float c) {
        return (a - b) * fraction + c;
    }

    /** Gives value back as it is. */
    public static Object p(Object value) {
        return value;
    }
}
