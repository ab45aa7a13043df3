package interpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * androidx's LinearOutSlowInInterpolator under the name Interpolators uses.
 */
public final class SmoothInterpolator extends LinearOutSlowInInterpolator {
}
