/*
 * Closes the shared AdManager.adDialog on click, so that field must be set before any click
 * arrives.
 */
package ads;

import android.view.View;

public final class DismissButtonListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AdManager.adDialog.dismiss();
    }
}
