/*
 * Stand-in for the measurement SDK internals, which no registry here serves: the client keeps all
 * it is told in memory and runs its tasks on the executor it is given.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Task: logs an event under the origin given, as LogEventTask does.
 */
public final class LogEventWithOriginTask extends LogEventTask {

    public LogEventWithOriginTask(MeasurementClient client, String origin, String name, Bundle params) {
        super(client, origin, name, params, 0);
    }
}
