/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package snapshot;

import java.util.Comparator;

/**
 * An order of children, by which queries sort and nodes are indexed.
 */
public abstract class IndexType implements Comparator<IndexKey> {
}
