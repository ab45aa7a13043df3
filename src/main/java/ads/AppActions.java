package ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import earphone.mode.off.disable.headphone.audioswitch.disable.R;

/**
 * Remote config values that the screens read, and the network check, share, rate and link actions
 * of the options menus. QurekaConfigListener overwrites the fields with non-empty remote values.
 */
public final class AppActions {
    public static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";
    public static final String quizLink = "https://example.com/quiz";

    public static String qureka = "off";
    public static String qurekaStart = "off";
    public static int amCount = 0;
    public static String qurekaService = "off";
    public static String gameLink = "https://example.com/games";
    public static String linkPriority = "";
    public static String qurekaInterAlter = "off";

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, STORE_LINK + activity.getPackageName());
        activity.startActivity(intent);
    }

    public static void rateApp(Activity activity) {
        openLink(activity, STORE_LINK + activity.getPackageName());
    }

    public static void openGame(Activity activity) {
        openLink(activity, gameLink);
    }

    public static void openQuiz(Activity activity) {
        openLink(activity, quizLink);
    }

    /**
     * A device without a browser or store app has nothing to open the link; that case is logged.
     */
    public static void openLink(Activity activity, String link) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Log.e("AppActions", "No app can open " + link, e);
        }
    }
}
