package interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

/**
 * androidx's FastOutLinearInInterpolator under the name Interpolators uses.
 */
public final class EasingInterpolator extends FastOutLinearInInterpolator {
}
