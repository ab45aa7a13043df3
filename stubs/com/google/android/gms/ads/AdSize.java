/*
 * Stand-in for the mobile ads SDK, which no registry here serves: every load ends in a failed load
 * (no fill) on the main looper, so the app's fallbacks run. Nothing is ever paid.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
