/*
 * Stand-in for the remote-config client, which no registry here serves: the values come from a JSON
 * document on this machine, named by the system property remoteconfig.file. Listeners are told on
 * the main looper: onDataChange with a snapshot of the document, or onError when there is no
 * property, no readable file or no JSON object in it.
 */
package remoteconfig;

import android.os.Handler;
import android.os.Looper;

import core.CoreContext;

/**
 * The client. Its events run on the main looper.
 */
public final class RemoteConfig {
    /** The system property naming the JSON document. */
    public static final String FILE_PROPERTY = "remoteconfig.file";

    private static RemoteConfig instance;

    public final CoreContext context = new CoreContext(command -> new Handler(Looper.getMainLooper()).post(command));

    private RemoteConfig() {
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /** A read of the document the property names now. */
    public RemoteConfigTask getTask() {
        return new RemoteConfigTask(context, System.getProperty(FILE_PROPERTY));
    }
}
