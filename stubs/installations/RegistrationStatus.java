/*
 * Stand-in for the app-installations client, which no registry here serves: an installation entry
 * as it is kept on disk, and the app instance it belongs to.
 */
package installations;

/**
 * Where an installation's registration stands. Stored by ordinal: keep the order.
 */
public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
