/*
 * Stand-in for the measurement SDK internals, which no registry here serves: the client keeps all
 * it is told in memory and runs its tasks on the executor it is given.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Task: keeps a copy of a conditional user property (kind is the caller's tag).
 */
public final class SetConditionalUserPropertyTask implements Runnable {
    public final MeasurementClient client;
    public final Bundle property;

    public SetConditionalUserPropertyTask(MeasurementClient client, Bundle property, int kind) {
        this.client = client;
        this.property = property;
    }

    @Override
    public void run() {
        client.conditionalUserProperties.add(new Bundle(property));
    }
}
