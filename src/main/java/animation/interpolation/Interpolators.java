/*
 * Shares single interpolator instances as constants and maps a progress fraction onto a value
 * range, clamped at both ends of a fraction window.
 */
package animation.interpolation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.onesignal.Helpers;

import interpolator.CurveInterpolator;
import interpolator.EasingInterpolator;
import interpolator.SmoothInterpolator;

public abstract class Interpolators {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final CurveInterpolator CURVE_INTERPOLATOR = new CurveInterpolator();
    public static final EasingInterpolator EASING_INTERPOLATOR = new EasingInterpolator();
    public static final SmoothInterpolator SMOOTH_INTERPOLATOR = new SmoothInterpolator();

    static {
        new DecelerateInterpolator();
    }

    // Returns startValue at or below startFraction and endValue at or above endFraction.
    public static float interpolateClamped(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        // When endFraction equals startFraction, every non-NaN fraction is caught by one of these
        // two checks, so the division below never sees a zero span.
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        // The fraction is rescaled to the window before Helpers.lerp; with startFraction 0.2,
        // endFraction 0.6 and fraction 0.4 the value passed is (0.4 - 0.2) / (0.6 - 0.2) = 0.5.
        return Helpers.lerp(endValue, startValue, (fraction - startFraction) / (endFraction - startFraction), startValue);
    }
}
