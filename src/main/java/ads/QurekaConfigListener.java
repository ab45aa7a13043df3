/*
 * Copies remote config values from a snapshot into static fields of AppActions each time the data
 * changes. Each key is read as a string and written only when it is non-empty, so an empty value
 * keeps the earlier setting. onError does nothing, so the current values stay in place after an
 * error.
 */
package ads;

import android.util.Log;

import config.ConfigException;
import config.ConfigListener;
import snapshot.ConfigSnapshot;

public final class QurekaConfigListener implements ConfigListener {
    @Override
    public final void onError(ConfigException error) {
    }

    @Override
    public final void onDataChange(ConfigSnapshot snapshot) {
        Log.e("firequreka ", "" + snapshot.child("qureka").getValue().toString());
        if (!snapshot.child("qureka").getValue().toString().equals("")) {
            AppActions.qureka = snapshot.child("qureka").getValue().toString();
        }
        if (!snapshot.child("qurekaStart").getValue().toString().equals("")) {
            AppActions.qurekaStart = snapshot.child("qurekaStart").getValue().toString();
        }
        if (!snapshot.child("AMCount").getValue().toString().equals("")) {
            // AMCount must be a decimal integer. For example, "3" sets amCount to 3. A non-numeric
            // string makes parseInt throw NumberFormatException, and the keys after it are then
            // not updated.
            AppActions.amCount = Integer.parseInt(snapshot.child("AMCount").getValue().toString());
        }
        if (!snapshot.child("qurekaService").getValue().toString().equals("")) {
            AppActions.qurekaService = snapshot.child("qurekaService").getValue().toString();
        }
        if (!snapshot.child("gameLink").getValue().toString().equals("")) {
            AppActions.gameLink = snapshot.child("gameLink").getValue().toString();
        }
        if (!snapshot.child("linkPriority").getValue().toString().equals("")) {
            // AdTypeClickListener reads this value to choose between opening the quiz and opening
            // the game.
            AppActions.linkPriority = snapshot.child("linkPriority").getValue().toString();
        }
        if (!snapshot.child("qurekaInterAlter").getValue().toString().equals("")) {
            AppActions.qurekaInterAlter = snapshot.child("qurekaInterAlter").getValue().toString();
        }
    }
}
