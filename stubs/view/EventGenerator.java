/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package view;

import core.Path;
import snapshot.IndexType;

/**
 * Makes the events of one query: the query's location and the index it sorts by.
 */
public final class EventGenerator {
    public final Query query;
    public final Path path;

    public EventGenerator(Query query) {
        this.query = query;
        this.path = query.path;
    }

    public static final class Query {
        public final Path path;
        public final IndexType index;

        public Query(Path path, IndexType index) {
            this.path = path;
            this.index = index;
        }
    }
}
