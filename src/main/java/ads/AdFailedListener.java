/*
 * Logs why an ad failed to load, giving its domain, numeric code and message. The action value is
 * stored but does not change the output.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailedListener extends AdListener {
    public final int action;

    public AdFailedListener(int action) {
        this.action = action;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Both branches write the same line under the same tag. Nothing is retried here, so a
        // failed load ends with this log entry.
        switch (action) {
            case 0:
                Log.e("eeeee", " " + String.format("domain: %s, code: %d, message: %s",
                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
                break;

            default:
                Log.e("eeeee", " " + String.format("domain: %s, code: %d, message: %s",
                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
                break;

        }

    }
}
