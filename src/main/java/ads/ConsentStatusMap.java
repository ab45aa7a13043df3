package ads;

import com.google.ads.consent.ConsentStatus;

// Switch table mapping ConsentStatus ordinals to case numbers
public abstract class ConsentStatusMap {
    /**
     * Sized by enum count; ordinals not set below stay 0, which matches no mapped case.
     */
    public static final int[] $SwitchMap$com$google$ads$consent$ConsentStatus = new int[ConsentStatus.values().length];

    static {
        // Catching NoSuchFieldError keeps the table usable if the runtime enum lacks this
        // constant.
        try {
            $SwitchMap$com$google$ads$consent$ConsentStatus[ConsentStatus.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$consent$ConsentStatus[ConsentStatus.PERSONALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$consent$ConsentStatus[ConsentStatus.NON_PERSONALIZED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
