/*
 * Stand-in for the app-installations client, which no registry here serves: an installation entry
 * as it is kept on disk, and the app instance it belongs to.
 */
package builders;

import installations.InstallationEntry;
import installations.RegistrationStatus;

/**
 * Collects the fields of an InstallationEntry.
 */
public final class EntryBuilder {
    public String fid;
    public RegistrationStatus status;
    public String authToken;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;

    /** kind is the caller's tag; this builder only builds installation entries. */
    public EntryBuilder(int kind) {
    }

    public void setStatus(RegistrationStatus status) {
        this.status = status;
    }

    public InstallationEntry build() {
        return new InstallationEntry(fid, status, authToken, refreshToken, tokenCreationEpochInSecs, expiresInSecs, fisError);
    }
}
