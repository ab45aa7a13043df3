package ads;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import earphone.mode.off.disable.headphone.audioswitch.disable.ads.SplashActivity;

/**
 * Handles consent form events for one of two owners, chosen by mode: 0 means the target is a
 * ConsentManager, and any other value means a SplashActivity. Once the form has loaded it is
 * shown. When it closes, the choice is saved under "ads_pers", with 0 for personalized and 1 for
 * anything else, and a splash owner then moves on through proceed.
 */
public final class ConsentFormHandler extends ConsentFormListener {

    public final int mode;

    /**
     * Held as Object and cast in each callback, so a target that does not match the mode throws
     * ClassCastException at the first event.
     */
    public final Object target;

    public ConsentFormHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onConsentFormLoaded() {
        // The owner must assign its form field before calling load, because this callback reads
        // that field to show the form.
        switch (mode) {
            case 0:
                ((ConsentManager) target).form.show();
                break;

            default:
                ((SplashActivity) target).consentForm.show();
                break;
        }
    }

    @Override
    public void onConsentFormOpened() {
        // Consent form was displayed.
    }

    @Override
    public void onConsentFormClosed(
            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        switch (mode) {
            case 0:
                // Every status other than PERSONALIZED, UNKNOWN included, stores 1. commit writes
                // synchronously, so the value is on disk before the next step runs.
                if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                    ((ConsentManager) target).editor.putInt("ads_pers", 0);
                    ((ConsentManager) target).editor.commit();
                } else {
                    ((ConsentManager) target).editor.putInt("ads_pers", 1);
                    ((ConsentManager) target).editor.commit();
                }
                break;

            default:
                if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {

                    ((SplashActivity) target).editor.putInt("ads_pers", 0);
                    ((SplashActivity) target).editor.commit();
                    // In both branches proceed runs only after commit returns, so the choice is
                    // saved before the splash moves on.
                    SplashActivity.proceed((SplashActivity) target);

                } else {

                    ((SplashActivity) target).editor.putInt("ads_pers", 1);
                    ((SplashActivity) target).editor.commit();
                    SplashActivity.proceed((SplashActivity) target);

                }
                break;
        }

    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // Errors are logged under a tag chosen by mode. The splash goes on without a choice, as
        // it does when the consent update fails.
        switch (mode) {

            case 0:
                Log.e("Concent Class", "Error loading consent form: " + errorDescription);
                break;
            default:
                Log.e("Splash", "Error loading consent form: " + errorDescription);
                SplashActivity.proceed((SplashActivity) target);
                break;

        }
    }

}
