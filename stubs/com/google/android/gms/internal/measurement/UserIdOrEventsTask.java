/*
 * Stand-in for the measurement SDK internals, which no registry here serves: the client keeps all
 * it is told in memory and runs its tasks on the executor it is given.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.Iterator;

/**
 * Task: kind 0 sets the user id to value; kind 1 drops the events named value.
 */
public final class UserIdOrEventsTask implements Runnable {
    public final MeasurementClient client;
    public final String value;
    public final int kind;

    public UserIdOrEventsTask(MeasurementClient client, String value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.userId = value;
            return;
        }
        for (Iterator<Bundle> events = client.events.iterator(); events.hasNext(); ) {
            if (value.equals(events.next().getString("name"))) {
                events.remove();
            }
        }
    }
}
