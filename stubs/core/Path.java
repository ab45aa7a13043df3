/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package core;

/**
 * A location in the database tree, its keys joined by slashes.
 */
public final class Path {
    public final String value;

    public Path(String value) {
        this.value = value;
    }

    /** The location one level down, under key. */
    public Path child(String key) {
        return new Path(value + "/" + key);
    }
}
