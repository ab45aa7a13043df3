/*
 * Builds and loads a consent form that offers personalized and non-personalized ads and uses the
 * privacy link from resources. Also keeps an editor on the "AdsPref" preferences, where
 * ConsentFormHandler stores the user's choice.
 */
package ads;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.ads.consent.ConsentForm;

import earphone.mode.off.disable.headphone.audioswitch.disable.R;

import java.net.MalformedURLException;
import java.net.URL;

public final class ConsentManager {

    public final Context context;

    /**
     * Shared with ConsentFormHandler in mode 0, which writes "ads_pers" through it and then
     * commits.
     */
    public final SharedPreferences.Editor editor;

    public ConsentForm form;

    public ConsentManager(Context context) {
        this.context = context;
        this.editor = context.getSharedPreferences("AdsPref",
                Context.MODE_PRIVATE).edit();

    }

    public void show() {
        // If the link is malformed, the error is logged and the builder receives null.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(context.getString(R.string.privacy_link));
        } catch (MalformedURLException e) {
            Log.e("Concent Class", "Error processing privacy policy url", e);
        }
        // form is assigned before load is called, because the handler shows the form through this
        // field once loading finishes.
        form = new ConsentForm.Builder(context, privacyUrl)
                .withListener(new ConsentFormHandler(0, this))
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        form.load();
    }

    /**
     * The Bluetooth screen repaints its rows from this once the enable request has returned.
     */
    public boolean isBluetoothEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }
}
