/*
 * Stand-in for the remote-config client, which no registry here serves: the values come from a JSON
 * document on this machine, named by the system property remoteconfig.file. Listeners are told on
 * the main looper: onDataChange with a snapshot of the document, or onError when there is no
 * property, no readable file or no JSON object in it.
 */
package remoteconfig;

import config.ConfigException;
import config.ConfigListener;
import core.CoreContext;
import core.Path;
import database.DatabaseRef;
import org.json.JSONException;
import org.json.JSONObject;
import snapshot.ConfigSnapshot;
import snapshot.IndexSentinel;
import snapshot.IndexedNode;
import snapshot.NodeKind;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * One read of a document (file, null when none is named).
 */
public final class RemoteConfigTask {
    public final CoreContext context;
    public final String file;

    public RemoteConfigTask(CoreContext context, String file) {
        this.context = context;
        this.file = file;
    }

    /** Reads the document on the client's event target and tells listener what came of it. */
    public void addListener(ConfigListener listener) {
        context.eventTarget.execute(() -> {
            ConfigSnapshot snapshot;
            try {
                snapshot = read();
            } catch (ConfigException e) {
                listener.onError(e);
                return;
            }
            listener.onDataChange(snapshot);
        });
    }

    private ConfigSnapshot read() throws ConfigException {
        if (file == null) {
            throw new ConfigException("No document: the system property " + RemoteConfig.FILE_PROPERTY + " is not set");
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            return new ConfigSnapshot(new DatabaseRef(context, new Path("")), new IndexedNode(NodeKind.of(json), IndexSentinel.INSTANCE), 25);
        } catch (IOException | JSONException e) {
            throw new ConfigException("Cannot read " + file + ": " + e);
        }
    }
}
