/*
 * Stand-in for the measurement SDK internals, which no registry here serves: the client keeps all
 * it is told in memory and runs its tasks on the executor it is given.
 */
package util;

import com.google.android.gms.internal.measurement.StringResultReceiver;
import com.google.android.gms.internal.measurement.MeasurementClient;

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
    public static String fetchString(MeasurementClient client, StringResultReceiver receiver, int which, long limitMs) {
        client.runTask(() -> receiver.deliver(read(client, which)));
        return receiver.await(limitMs);
    }

    private static String read(MeasurementClient client, int which) {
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
