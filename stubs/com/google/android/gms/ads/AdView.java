/*
 * Stand-in for the mobile ads SDK, which no registry here serves: every load ends in a failed load
 * (no fill) on the main looper, so the app's fallbacks run. Nothing is ever paid.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The listener in place when the result arrives is told, as with the SDK.
     */
    public void loadAd(AdRequest adRequest) {
        LoadAdError.deliverNoFill(error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}
