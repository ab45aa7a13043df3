/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package view;

import snapshot.ChildKey;
import snapshot.IndexedNode;

/**
 * A change waiting to be raised: its event type (see ordering.EventTypes), the node, its key and
 * the key before it.
 */
public final class Candidate {
    public final int eventType;
    public final IndexedNode node;
    public final ChildKey childKey;
    public final ChildKey previousKey;

    public Candidate(int eventType, IndexedNode node, ChildKey childKey, ChildKey previousKey) {
        this.eventType = eventType;
        this.node = node;
        this.childKey = childKey;
        this.previousKey = previousKey;
    }
}
