/*
 * Checks that MeasurementBridge reads its values from a MeasurementClient and passes its writes
 * through to it. A second test checks that a string getter gives up with null after a bounded wait
 * when the client never runs the work handed to it.
 */
package measurement.bridge;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.MeasurementClient;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MeasurementBridgeTest {
    @Test
    public void gettersReadAndSettersReachTheDelegate() {
        // Runnable::run runs each handed-over task at once on the caller's thread, so every getter
        // answers right away.
        MeasurementClient client = new MeasurementClient(Runnable::run);
        client.screenClass = "C";
        client.screenName = "N";
        client.gmpAppId = "G";
        client.appInstanceId = "I";
        client.maxUserProperties = 25;
        client.userProperties.put("p", 1);
        MeasurementBridge bridge = new MeasurementBridge(client);
        assertEquals("CNGI", bridge.getCurrentScreenClass() + bridge.getCurrentScreenName() + bridge.getGmpAppId() + bridge.getAppInstanceId());
        assertEquals(25, bridge.getMaxUserProperties("app"));
        assertEquals(Collections.singletonMap("p", 1), bridge.getUserProperties("app", null, false));
        // Advancing the Robolectric clock by 3 s makes the reported time since startup exactly
        // 3000 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        assertEquals(3000, bridge.getTimeSinceStartup());
        bridge.setUserId("u");
        assertEquals("u", client.userId);
        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", "p");
        bridge.setConditionalUserProperty(property);
        assertEquals(1, bridge.getConditionalUserProperties("app", "p").size());
        bridge.logEvent("app", new Bundle(), "open");
        bridge.logEventWithOrigin("auto", new Bundle(), "close");
        // Two events were logged; resetting "open" leaves only the one with origin "auto".
        bridge.resetEvents("open");
        assertEquals(1, client.events.size());
        assertEquals("auto", client.events.get(0).getString("origin"));
    }

    @Test
    public void stringGetterWaitsAtMostItsLimit() {
        // The client drops every task, so no answer ever arrives.
        MeasurementBridge bridge = new MeasurementBridge(new MeasurementClient(task -> { }));
        long start = System.nanoTime();
        assertNull(bridge.getAppInstanceId());
        long ms = (System.nanoTime() - start) / 1_000_000;
        // The getter must wait at least 50 ms and return before 450 ms.
        assertTrue(ms >= 50 && ms < 450);
    }
}
