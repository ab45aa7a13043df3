/*
 * Stand-in for the app-installations client, which no registry here serves: an installation entry
 * as it is kept on disk, and the app instance it belongs to.
 */
package platform;

import android.content.Context;

/**
 * One configured app instance: its context and the key its persisted files are named by.
 */
public final class AppInstance {
    public final Context context;
    public final String persistenceKey;
    public boolean deleted;

    public AppInstance(Context context, String persistenceKey) {
        this.context = context;
        this.persistenceKey = persistenceKey;
    }

    /** Throws IllegalStateException once the instance is deleted. */
    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("AppInstance was deleted");
        }
    }

    public String getPersistenceKey() {
        return persistenceKey;
    }
}
