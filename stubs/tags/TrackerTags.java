/*
 * Stand-in for the push SDK, which no registry here serves: the pieces its outcome trackers are
 * built from.
 */
package tags;

/**
 * The keys the tracker entries are kept under.
 */
public enum TrackerTags {
    REGISTRATION,
    OTHER_REGISTRATION
}
