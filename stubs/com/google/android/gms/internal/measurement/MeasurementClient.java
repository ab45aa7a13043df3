/*
 * Stand-in for the measurement SDK internals, which no registry here serves: the client keeps all
 * it is told in memory and runs its tasks on the executor it is given.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The measurement client: what it holds, and runTask() to run a task against it.
 */
public final class MeasurementClient {
    public final Executor executor;
    public final long startedAt = SystemClock.elapsedRealtime();
    public String screenClass;
    public String screenName;
    public String gmpAppId;
    public String appInstanceId;
    public String userId;
    public int maxUserProperties;
    /** Each event a Bundle of "origin", "name" and "params". */
    public final List<Bundle> events = new ArrayList<>();
    public final List<Bundle> conditionalUserProperties = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();

    public MeasurementClient(Executor executor) {
        this.executor = executor;
    }

    /** Runs the task on the executor. */
    public void runTask(Runnable task) {
        executor.execute(task);
    }

    /** The most user properties an origin may set. */
    public int getMaxUserProperties(String origin) {
        return maxUserProperties;
    }

    /** Milliseconds since this client started. */
    public long getTimeSinceStartup() {
        return SystemClock.elapsedRealtime() - startedAt;
    }

    /** Copies of the conditional user properties with this "origin" and, unless name is null, this "name". */
    public List<Bundle> getConditionalUserProperties(String origin, String name) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalUserProperties) {
            if (origin.equals(property.getString("origin")) && (name == null || name.equals(property.getString("name")))) {
                found.add(new Bundle(property));
            }
        }
        return found;
    }

    /** The user properties named name (all when null); names starting with "_" only if includeInternal. */
    public Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        for (Map.Entry<String, Object> property : userProperties.entrySet()) {
            String key = property.getKey();
            if ((name == null || name.equals(key)) && (includeInternal || !key.startsWith("_"))) {
                found.put(key, property.getValue());
            }
        }
        return found;
    }

    /** Records an event. */
    public void logEvent(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        events.add(event);
    }
}
