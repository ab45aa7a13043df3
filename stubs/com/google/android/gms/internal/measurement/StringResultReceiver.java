/*
 * Stand-in for the measurement SDK internals, which no registry here serves: the client keeps all
 * it is told in memory and runs its tasks on the executor it is given.
 */
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Receives one string result from a task on the client's executor.
 */
public final class StringResultReceiver {
    private final CountDownLatch received = new CountDownLatch(1);
    private volatile String result;

    public void deliver(String value) {
        result = value;
        received.countDown();
    }

    /** The result, waiting at most limitMs for it; null if none came in time. */
    public String await(long limitMs) {
        try {
            return received.await(limitMs, TimeUnit.MILLISECONDS) ? result : null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
