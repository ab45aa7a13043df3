/*
 * Stand-in for a node of the realtime-database client's cache, which no registry here serves.
 */
package snapshot;

/**
 * A cached node with two flags: whether it is fully loaded, and whether a query filters it.
 */
public final class CacheNode {
    public final IndexedNode indexed;
    public final boolean fullyLoaded;
    public final boolean filtered;

    public CacheNode(IndexedNode indexed, boolean fullyLoaded, boolean filtered) {
        this.indexed = indexed;
        this.fullyLoaded = fullyLoaded;
        this.filtered = filtered;
    }

    /** The cached node. */
    public NodeKind getNode() {
        return indexed.node;
    }
}
