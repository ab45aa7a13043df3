/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package core;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * What one database client shares: where events for listeners are run, and its loggers.
 */
public final class CoreContext {
    public final Executor eventTarget;

    public CoreContext(Executor eventTarget) {
        this.eventTarget = eventTarget;
    }

    /** The logger of one component of this client. */
    public Logger getLogger(String component) {
        return Logger.getLogger("core." + component);
    }
}
