/*
 * Stand-in for the measurement SDK internals, which no registry here serves: the client keeps all
 * it is told in memory and runs its tasks on the executor it is given.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement calls an app makes.
 */
public interface MeasurementApi {
    List getConditionalUserProperties(String origin, String name);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    int getMaxUserProperties(String origin);

    String getAppInstanceId();

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void logEvent(String origin, Bundle params, String name);

    void logEventWithOrigin(String origin, Bundle params, String name);

    void resetEvents(String name);

    void setConditionalUserProperty(Bundle bundle);

    void setUserId(String userId);

    long getTimeSinceStartup();
}
