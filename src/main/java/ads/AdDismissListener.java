/*
 * Hands control back to the shared ad flow through AdManager.continueAfterAd whenever a dialog
 * closes.
 */
package ads;

import android.content.DialogInterface;

public final class AdDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        AdManager.continueAfterAd();

    }
}
