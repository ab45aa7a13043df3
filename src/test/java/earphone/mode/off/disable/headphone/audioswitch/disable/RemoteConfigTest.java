/*
 * Checks that the remote config document read at app start sets the shared AppActions values and
 * shapes the Start screen, and that a missing document or an offline start leaves those values
 * alone. startApp passes the document's path through a system property and then runs the
 * application's onCreate, so the property has to be set first. reset clears the values and the
 * property after each test, because both are process-wide and would leak into later tests.
 */
package earphone.mode.off.disable.headphone.audioswitch.disable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ads.AppActions;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.StartActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The remote config document read at app start (App.onCreate) and what it changes on the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @After
    public void reset() {
        AppHost.resetRemoteValues();
        System.clearProperty("remoteconfig.file");
    }

    static void startApp(String document) {
        System.setProperty("remoteconfig.file", document);
        AppHost.app().onCreate();
        AppHost.idle(0);
    }

    static String document() throws IOException {
        // A fresh temporary file per call, removed when the JVM exits.
        File document = File.createTempFile("config", ".json");
        document.deleteOnExit();
        // qurekaInterAlter is given an empty value to show that it leaves the field as it was.
        Files.write(document.toPath(), ("{\"qureka\": \"on\", \"qurekaStart\": \"on\", \"AMCount\": 3, \"qurekaService\": \"on\","
                + " \"gameLink\": \"https://example.com/g\", \"linkPriority\": \"quiz\", \"qurekaInterAlter\": \"\"}").getBytes(StandardCharsets.UTF_8));
        return document.getPath();
    }

    @Test
    public void documentValuesReachTheScreensAndEmptyOnesLeaveTheirField() throws IOException {
        startApp(document());
        // amCount is an int, so it is turned into text before the join; the trailing "off" is the
        // unchanged qurekaInterAlter.
        assertEquals("on on 3 on https://example.com/g quiz off", String.join(" ", AppActions.qureka, AppActions.qurekaStart,
                "" + AppActions.amCount, AppActions.qurekaService, AppActions.gameLink, AppActions.linkPriority, AppActions.qurekaInterAlter));
        StartActivity start = ScreensTest.open(StartActivity.class);
        // qureka and qurekaStart both came out "on", so the quiz row is shown and the game item is
        // in the toolbar menu.
        assertEquals(View.VISIBLE, start.quizLayout.getVisibility());
        assertNotNull(((Toolbar) start.findViewById(R.id.toolbar)).getMenu().findItem(R.id.game));
    }

    @Test
    public void noDocumentOrNoNetworkLeavesTheValues() throws IOException {
        // A path to a file that does not exist; qureka keeps its "off" value.
        startApp(new File("missing-config.json").getAbsolutePath());
        assertEquals("off", AppActions.qureka);
        // Even a readable document changes nothing when there is no network.
        AppHost.goOffline();
        startApp(document());
        assertEquals("off", AppActions.qureka);
    }
}
