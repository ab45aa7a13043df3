package earphone.mode.off.disable.headphone.audioswitch.disable.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Stores a loaded app open ad on the manager and clears the loading flag on either outcome.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final App.AppOpenManager manager;

    public AppOpenLoadCallback(App.AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Called when an app open ad has loaded.
        manager.appOpenAd = ad;
        manager.isLoadingAd = false;
        // Milliseconds since the epoch at load time, the same value System.currentTimeMillis()
        // would give.
        manager.loadTime = (new Date()).getTime();
        Log.d("AppOpenManager", "onAdLoaded.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Called when an app open ad has failed to load.
        manager.isLoadingAd = false;
        Log.d("AppOpenManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
