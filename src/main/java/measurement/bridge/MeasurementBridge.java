/*
 * Adapts a MeasurementClient to the MeasurementApi interface. The string getters go through
 * ResultFetcher.fetchString with a new StringResultReceiver, an int code picking the value and a
 * wait limit. That limit is 500 for most getters and 50 for the app instance id, and its units are
 * set by ResultFetcher. The list, map, count and time getters call the client directly and return
 * its result unchanged.
 */
package measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.StringResultReceiver;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetConditionalUserPropertyTask;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.UserIdOrEventsTask;
import com.google.android.gms.internal.measurement.LogEventWithOriginTask;

import measurement.MeasurementApi;

import util.ResultFetcher;

import java.util.List;
import java.util.Map;

/**
 * Implements MeasurementApi by forwarding every call to the delegate. Getters return a result;
 * setters and loggers hand a task to delegate.runTask and return without one.
 */
public final class MeasurementBridge implements MeasurementApi {
    /**
     * Set once in the constructor and read by every method.
     */
    public final MeasurementClient delegate;

    public MeasurementBridge(MeasurementClient delegate) {
        this.delegate = delegate;
    }

    @Override // measurement.MeasurementApi
    public final List getConditionalUserProperties(String origin, String name) {
        return this.delegate.getConditionalUserProperties(origin, name);
    }

    @Override // measurement.MeasurementApi
    public final String getCurrentScreenClass() {
        // This getter passes code 0; the screen name, GMP app id and app instance id getters pass
        // 3, 4 and 1, so each code must stay matched to its getter.
        return ResultFetcher.fetchString(delegate, new StringResultReceiver(), 0, 500L);
    }

    @Override // measurement.MeasurementApi
    public final String getCurrentScreenName() {
        return ResultFetcher.fetchString(delegate, new StringResultReceiver(), 3, 500L);
    }

    @Override // measurement.MeasurementApi
    public final String getGmpAppId() {
        return ResultFetcher.fetchString(delegate, new StringResultReceiver(), 4, 500L);
    }

    @Override // measurement.MeasurementApi
    public final int getMaxUserProperties(String origin) {
        return this.delegate.getMaxUserProperties(origin);
    }

    @Override // measurement.MeasurementApi
    public final String getAppInstanceId() {
        return ResultFetcher.fetchString(delegate, new StringResultReceiver(), 1, 50L);
    }

    @Override // measurement.MeasurementApi
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        return this.delegate.getUserProperties(origin, name, includeInternal);
    }

    @Override // measurement.MeasurementApi
    public final void logEvent(String origin, Bundle params, String name) {
        // The interface takes origin, params, name but the task takes origin, name, params, so the
        // arguments are reordered here and in logEventWithOrigin; the trailing 0 is passed as is.
        delegate.runTask(new LogEventTask(delegate, origin, name, params, 0));
    }

    @Override // measurement.MeasurementApi
    public final void logEventWithOrigin(String origin, Bundle params, String name) {
        delegate.runTask(new LogEventWithOriginTask(delegate, origin, name, params));
    }

    @Override // measurement.MeasurementApi
    public final void resetEvents(String name) {
        // setUserId uses the same UserIdOrEventsTask. The trailing 1 here and 0 there is all that
        // tells them apart.
        delegate.runTask(new UserIdOrEventsTask(delegate, name, 1));
    }

    @Override // measurement.MeasurementApi
    public final void setConditionalUserProperty(Bundle bundle) {
        // The bundle is passed to the task as given, along with a fixed 0.
        delegate.runTask(new SetConditionalUserPropertyTask(delegate, bundle, 0));
    }

    @Override // measurement.MeasurementApi
    public final void setUserId(String userId) {
        delegate.runTask(new UserIdOrEventsTask(delegate, userId, 0));
    }

    @Override // measurement.MeasurementApi
    public final long getTimeSinceStartup() {
        return this.delegate.getTimeSinceStartup();
    }
}
