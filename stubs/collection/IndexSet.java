/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package collection;

import snapshot.ChildKey;
import snapshot.IndexKey;
import snapshot.IndexType;
import snapshot.NodeKind;

import java.util.Map;
import java.util.TreeMap;

/**
 * A node's children sorted by an index.
 */
public final class IndexSet {
    public final Entries entries;

    public IndexSet(NodeKind node, IndexType index) {
        entries = new Entries(new TreeMap<>(index));
        for (Map.Entry<ChildKey, NodeKind> child : node.children.entrySet()) {
            entries.sorted.put(new IndexKey(child.getKey(), child.getValue()), child.getValue());
        }
    }

    public static final class Entries {
        public final TreeMap<IndexKey, NodeKind> sorted;

        public Entries(TreeMap<IndexKey, NodeKind> sorted) {
            this.sorted = sorted;
        }

        /** The node that sorts equal to key, or null. */
        public NodeKind lookup(IndexKey key) {
            return sorted.get(key);
        }
    }
}
