/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package core;

/**
 * A listener's registration, made within one client (its repo).
 */
public final class EventRegistration {
    public final CoreContext repo;

    public EventRegistration(CoreContext repo) {
        this.repo = repo;
    }
}
