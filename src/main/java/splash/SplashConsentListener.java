package splash;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

import ads.ConsentFormHandler;
import ads.ConsentStatusMap;
import earphone.mode.off.disable.headphone.audioswitch.disable.R;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.SplashActivity;

/**
 * The splash's consent update. In the EEA with no stored choice the consent form is loaded and its
 * close goes on (ConsentFormHandler mode 1); a stored choice is saved as "ads_pers" (0
 * personalized, 1 not) and the splash goes on; outside the EEA, or on failure, it goes on at once.
 */
public final class SplashConsentListener implements ConsentInfoUpdateListener {
    public final SplashActivity activity;

    public SplashConsentListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        if (!ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown()) {
            SplashActivity.proceed(activity);
            return;
        }
        switch (ConsentStatusMap.CASE_BY_STATUS[consentStatus.ordinal()]) {
            case 1:
                URL privacyUrl = null;
                try {
                    privacyUrl = new URL(activity.getString(R.string.privacy_link));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                activity.consentForm = new ConsentForm.Builder(activity, privacyUrl)
                        .withListener(new ConsentFormHandler(1, activity))
                        .withPersonalizedAdsOption()
                        .withNonPersonalizedAdsOption()
                        .build();
                activity.consentForm.load();
                return;
            case 2:
                activity.editor.putInt("ads_pers", 0);
                activity.editor.commit();
                SplashActivity.proceed(activity);
                return;
            default:
                activity.editor.putInt("ads_pers", 1);
                activity.editor.commit();
                SplashActivity.proceed(activity);
                return;
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        SplashActivity.proceed(activity);
    }
}
