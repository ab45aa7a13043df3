/*
 * Stand-in for the app-installations client, which no registry here serves: an installation entry
 * as it is kept on disk, and the app instance it belongs to.
 */
package installations;

/**
 * One installation: its id (fid), registration status, tokens, token times and last error.
 */
public final class InstallationEntry {
    /** The times an entry holds while no token was issued. */
    public static final int SENTINEL = 0;

    public final String fid;
    public final RegistrationStatus status;
    public final String authToken;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    public InstallationEntry(String fid, RegistrationStatus status, String authToken, String refreshToken,
            long tokenCreationEpochInSecs, long expiresInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.expiresInSecs = expiresInSecs;
        this.fisError = fisError;
    }
}
