/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package view;

import core.EventRegistration;
import snapshot.ConfigSnapshot;

/**
 * One event to raise: the registration to tell and the snapshot to give it.
 */
public final class ActionPair {
    public final EventRegistration registration;
    public final ConfigSnapshot snapshot;

    public ActionPair(EventRegistration registration, ConfigSnapshot snapshot) {
        this.registration = registration;
        this.snapshot = snapshot;
    }
}
