/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package snapshot;

/**
 * A child node with its key, the thing an index orders.
 */
public final class IndexKey {
    public final ChildKey key;
    public final NodeKind node;

    public IndexKey(ChildKey key, NodeKind node) {
        this.key = key;
        this.node = node;
    }
}
