/*
 * Checks that JavaVersion.majorVersion equals the feature number that Runtime.version() reports
 * for the running JVM.
 */
package app.version;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JavaVersionTest {
    @Test
    public void majorVersionIsTheRuntimeFeatureVersion() {
        assertEquals(Runtime.version().feature(), JavaVersion.majorVersion);
    }
}
