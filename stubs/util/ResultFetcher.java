/*
 * Stand-in for the measurement SDK internals, which no registry here serves: the client keeps all
 * it is told in memory and runs its tasks on the executor it is given.
 */
package util;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.e1_2;

/**
 * Reads one of the client's strings through its executor.
 */
public final class ResultFetcher {
    private ResultFetcher() {
    }

    /**
     * which: 0 screen class, 1 app instance id, 3 screen name, 4 app id. Waits at most limitMs and
     * gives null if the client has not answered by then.
     */
    public static String fetchString(e1_2 client, e0_2 receiver, int which, long limitMs) {
        client.b(() -> receiver.deliver(read(client, which)));
        return receiver.await(limitMs);
    }

    private static String read(e1_2 client, int which) {
        switch (which) {
            case 0:
                return client.screenClass;
            case 1:
                return client.appInstanceId;
            case 3:
                return client.screenName;
            case 4:
                return client.gmpAppId;
            default:
                return null;
        }
    }
}
