/*
 * Stand-in for the measurement SDK internals, which no registry here serves: the client keeps all
 * it is told in memory and runs its tasks on the executor it is given.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Task: logs an event (kind is the caller's tag).
 */
public class LogEventTask implements Runnable {
    public final MeasurementClient client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, int kind) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.logEvent(origin, name, params);
    }
}
