/*
 * Stand-in for the measurement SDK internals, which no registry here serves: the client keeps all
 * it is told in memory and runs its tasks on the executor it is given.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Task: logs an event under the origin given, as r0_2 does.
 */
public final class z0_2 extends r0_2 {

    public z0_2(e1_2 client, String origin, String name, Bundle params) {
        super(client, origin, name, params, 0);
    }
}
