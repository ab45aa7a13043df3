/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package snapshot;

/**
 * The default index: children in key order, which a node's own children already have.
 */
public final class IndexSentinel extends IndexType {
    public static final IndexSentinel INSTANCE = new IndexSentinel();

    private IndexSentinel() {
    }

    @Override
    public int compare(IndexKey a, IndexKey b) {
        return a.key.compareTo(b.key);
    }
}
