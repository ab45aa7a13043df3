/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package database;

import core.CoreContext;
import core.Path;

/**
 * A reference to one location within a client (repo).
 */
public final class DatabaseRef {
    public final CoreContext repo;
    public final Path path;

    public DatabaseRef(CoreContext repo, Path path) {
        this.repo = repo;
        this.path = path;
    }

    /** The reference one level down, under key. */
    public DatabaseRef child(String key) {
        return new DatabaseRef(repo, path.child(key));
    }
}
