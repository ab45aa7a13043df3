/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package snapshot;

import database.DatabaseRef;

/**
 * What a location held when it was read: its reference and its node.
 */
public final class ConfigSnapshot {
    public final DatabaseRef ref;
    public final IndexedNode node;
    public final int kind;

    /** kind is the caller's tag; children carry it on. */
    public ConfigSnapshot(DatabaseRef ref, IndexedNode node, int kind) {
        this.ref = ref;
        this.node = node;
        this.kind = kind;
    }

    /** The snapshot one level down, under key; an empty one when there is no such child. */
    public ConfigSnapshot child(String key) {
        return new ConfigSnapshot(ref.child(key), new IndexedNode(node.node.getChild(new ChildKey(key)), node.index), kind);
    }

    /** See NodeKind.getValue: a leaf's value, a map of values, or null. */
    public Object getValue() {
        return node.node.getValue();
    }
}
