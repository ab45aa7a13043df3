/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package snapshot;

import collection.IndexSet;

/**
 * A node with the index it is read under; the index's own ordering is built on demand.
 */
public final class IndexedNode {
    /** Stands for "the node's own key order serves": no separate ordering is built. */
    public static final IndexSet FALLBACK_INDEX = new IndexSet(NodeKind.EMPTY, IndexSentinel.INSTANCE);

    public final NodeKind node;
    public final IndexType index;
    public IndexSet indexSet;

    public IndexedNode(NodeKind node, IndexType index) {
        this.node = node;
        this.index = index;
    }

    /** Sets indexSet once: FALLBACK_INDEX for the default index, else the children sorted by index. */
    public void ensureIndexed() {
        if (indexSet == null) {
            indexSet = index.equals(IndexSentinel.INSTANCE) ? FALLBACK_INDEX : new IndexSet(node, index);
        }
    }
}
