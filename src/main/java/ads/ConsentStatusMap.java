/*
 * Maps each ConsentStatus ordinal to a case number: UNKNOWN to 1, PERSONALIZED to 2 and
 * NON_PERSONALIZED to 3. Any other constant stays 0.
 */
package ads;

import com.google.ads.consent.ConsentStatus;

// Switch table mapping ConsentStatus ordinals to case numbers
public abstract class ConsentStatusMap {
    public static final int[] CASE_BY_STATUS = new int[ConsentStatus.values().length];

    static {
        try {
            // Each entry is guarded on its own, so a constant missing at runtime leaves only its
            // own slot at 0.
            CASE_BY_STATUS[ConsentStatus.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_STATUS[ConsentStatus.PERSONALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_STATUS[ConsentStatus.NON_PERSONALIZED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
