package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import remoteconfig.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class QurekaConfigListenerTest {
    private static void load(String document) {
        System.setProperty("remoteconfig.file", document);
        RemoteConfig.getInstance().getTask().addListener(new QurekaConfigListener());
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void documentValuesReachAppActionsAndEmptyOnesLeaveThem() throws Exception {
        File document = File.createTempFile("config", ".json");
        document.deleteOnExit();
        Files.write(document.toPath(), ("{\"qureka\":\"on\",\"qurekaStart\":\"on\",\"AMCount\":3,\"qurekaService\":\"on\","
                + "\"gameLink\":\"https://g\",\"linkPriority\":\"quiz\",\"qurekaInterAlter\":\"\"}").getBytes("UTF-8"));
        AppActions.qurekaInterAlter = "kept";
        load(document.getPath());
        assertEquals("on on 3 on https://g quiz kept", String.join(" ", AppActions.qureka, AppActions.qurekaStart,
                "" + AppActions.amCount, AppActions.qurekaService, AppActions.gameLink, AppActions.linkPriority, AppActions.qurekaInterAlter));
    }

    @Test
    public void missingDocumentLeavesTheValues() {
        AppActions.qureka = "kept";
        load("/nonexistent/config.json");
        assertEquals("kept", AppActions.qureka);
    }
}
