/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package ordering;

/**
 * Event types as ints (5 a value event, 1 a removal).
 */
public final class EventTypes {
    private EventTypes() {
    }

    /** Whether the two event types are the same. */
    public static boolean matches(int type, int other) {
        return type == other;
    }
}
