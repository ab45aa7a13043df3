package interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * androidx's FastOutSlowInInterpolator under the name Interpolators uses.
 */
public final class CurveInterpolator extends FastOutSlowInInterpolator {
}
