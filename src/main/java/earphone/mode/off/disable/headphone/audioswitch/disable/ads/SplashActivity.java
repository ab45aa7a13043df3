/*
 * First screen of the app. onCreate checks connectivity: when online it asks the consent SDK for
 * an update and hands the result to SplashConsentListener; when offline it posts a NextScreenTask
 * to run after three seconds. goToNextScreen opens StartActivity and finishes the splash. The
 * static proceed starts a SplashCountDownTimer on the given activity. Pressing back ends the whole
 * process instead of navigating.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import splash.NextScreenTask;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import splash.SplashConsentListener;

import earphone.mode.off.disable.headphone.audioswitch.disable.R;

import ads.SplashCountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * Editor on the private "AdsPref" preferences, created in onCreate; nothing in this class
     * commits it.
     */
    public SharedPreferences.Editor editor;
    /**
     * Not assigned anywhere in this class.
     */
    public ConsentForm consentForm;
    public static final int DEFAULT_VALUE = 0;

    // Starts the five second splash countdown
    public static void proceed(SplashActivity activity) {
        new SplashCountDownTimer(activity, 5000L).start();
    }

    @Override
    public void onBackPressed() {
        // The task is sent to the background and the process is killed, so back ends the app
        // outright.
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_splash);
        // Lets the window extend past the screen edges and system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        this.editor = getApplicationContext().getSharedPreferences("AdsPref", Context.MODE_PRIVATE).edit();

        // Check if the device has an internet connection
        boolean hasInternet = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 21, the active network must be connected or connecting. Below that, any network
        // in state CONNECTED is enough. Any exception leaves hasInternet false, which sends the
        // flow down the offline path.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                NetworkInfo activeNetworkInfo;
                hasInternet = connectivityManager != null &&
                        (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null &&
                        activeNetworkInfo.isConnectedOrConnecting();
            } else {
                NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    for (NetworkInfo networkInfo : allNetworkInfo) {
                        // A match does not stop the loop; the result is the same either way.
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            hasInternet = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (hasInternet) {


            ConsentInformation consentInformation = ConsentInformation.getInstance(this);
            String[] publisherIds = {"pub-0000000000000000"};
            // The consent status for the single publisher id is delivered asynchronously to
            // SplashConsentListener, which receives this activity.
            consentInformation.requestConsentInfoUpdate(publisherIds, new SplashConsentListener(this));
        }else {
            // Offline path: after 3000 ms the task runs with code 28 and this activity.
            new Handler().postDelayed(new NextScreenTask(28, this), 3000);

        }



    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    public void goToNextScreen() {
        Intent intent=new Intent(SplashActivity.this, StartActivity.class);
        // The splash finishes right after starting StartActivity, so back from there does not
        // return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
