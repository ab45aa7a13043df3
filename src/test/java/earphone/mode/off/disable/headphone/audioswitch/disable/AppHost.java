package earphone.mode.off.disable.headphone.audioswitch.disable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import ads.AppActions;
import earphone.mode.off.disable.headphone.audioswitch.disable.Service.MediaPlaybackService;
import earphone.mode.off.disable.headphone.audioswitch.disable.ads.App;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a run under Robolectric: what a merged manifest and the system would do
 * around the app's own code. It starts no screen of its own choosing: launch() begins at the
 * manifest's launcher activity and follows each screen the app starts, printing it.
 */
public final class AppHost {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the process-lifecycle provider, as a merged manifest would. Its owner is static, so a
     * new registry and counts stand for this test's process, and the observer App.onCreate added
     * (before this runs) is moved to it.
     */
    public static void startProcess() throws ReflectiveOperationException {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        Object[][] fresh = {{"mRegistry", new LifecycleRegistry(owner)}, {"mStartedCounter", 0}, {"mResumedCounter", 0},
                {"mPauseSent", true}, {"mStopSent", true}};
        for (Object[] field : fresh) {
            Field declared = ProcessLifecycleOwner.class.getDeclaredField((String) field[0]);
            declared.setAccessible(true);
            declared.set(owner, field[1]);
        }
        owner.getLifecycle().addObserver(App.appOpenManager);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /**
     * The remote config values are static: a test that changes them puts the defaults back.
     */
    public static void resetRemoteValues() {
        AppActions.qureka = "off";
        AppActions.qurekaStart = "off";
        AppActions.amCount = 0;
        AppActions.qurekaService = "off";
        AppActions.gameLink = "https://example.com/games";
        AppActions.linkPriority = "";
        AppActions.qurekaInterAlter = "off";
    }

    public static void goOffline() {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static Activity launch() throws ReflectiveOperationException {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /**
     * For the given time, follows every screen the app starts; returns the last one.
     */
    public static Activity follow(Activity current, long millis) throws ReflectiveOperationException {
        for (long waited = 0; waited < millis; waited += 250) {
            idle(250);
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                current = start(next);
            }
        }
        return current;
    }

    /**
     * The Main screen, bound, as the system would bind it, to a created playback service.
     */
    public static MainActivity openMain() {
        MediaPlaybackService service = Robolectric.buildService(MediaPlaybackService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), MediaPlaybackService.class), service.onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return main;
    }

    public static Activity start(Intent intent) throws ReflectiveOperationException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
