/*
 * Checks Interpolators.interpolateClamped with output ends 10 and 20 over the input window 0.2 to
 * 0.6, including inputs outside the window.
 */
package animation.interpolation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterpolatorsTest {
    @Test
    public void interpolateClampedClampsAndLerps() {
        assertEquals(10f, Interpolators.interpolateClamped(10f, 20f, 0.2f, 0.6f, 0.1f), 0f);
        assertEquals(20f, Interpolators.interpolateClamped(10f, 20f, 0.2f, 0.6f, 0.9f), 0f);
        // The input 0.4 lies (0.4-0.2)/(0.6-0.2)=0.5 of the way through the window, giving
        // 10+0.5*10=15; the 1e-4 tolerance absorbs float rounding.
        assertEquals(15f, Interpolators.interpolateClamped(10f, 20f, 0.2f, 0.6f, 0.4f), 1e-4f);
    }
}
