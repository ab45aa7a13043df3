/*
 * Stand-in for the measurement SDK internals, which no registry here serves: the client keeps all
 * it is told in memory and runs its tasks on the executor it is given.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Task: logs an event (kind is the caller's tag).
 */
public class r0_2 implements Runnable {
    public final e1_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public r0_2(e1_2 client, String origin, String name, Bundle params, int kind) {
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
