package measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.z0_2;

import measurement.MeasurementApi;

import util.ResultFetcher;

import java.util.List;
import java.util.Map;

/**
 * Implements MeasurementApi by forwarding every call to the delegate. Getters return a result;
 * setters and loggers hand a task to delegate.b and return without one.
 */
public final class MeasurementBridge implements MeasurementApi {
    public final e1_2 delegate;

    public MeasurementBridge(e1_2 delegate) {
        this.delegate = delegate;
    }

    @Override // measurement.MeasurementApi
    public final List getConditionalUserProperties(String origin, String name) {
        return this.delegate.f(origin, name);
    }

    @Override // measurement.MeasurementApi
    public final String getCurrentScreenClass() {
        // Dereferencing the delegate here throws NullPointerException early if it is null.
        e1_2 delegate = this.delegate;
        delegate.getClass();
        // The integer picks which string is fetched (0, 3, 4 and 1 across these getters), so it
        // must stay distinct per getter. The long is the fetch limit.
        return ResultFetcher.fetchString(delegate, new e0_2(), 0, 500L);
    }

    @Override // measurement.MeasurementApi
    public final String getCurrentScreenName() {
        e1_2 delegate = this.delegate;
        delegate.getClass();
        return ResultFetcher.fetchString(delegate, new e0_2(), 3, 500L);
    }

    @Override // measurement.MeasurementApi
    public final String getGmpAppId() {
        e1_2 delegate = this.delegate;
        delegate.getClass();
        return ResultFetcher.fetchString(delegate, new e0_2(), 4, 500L);
    }

    @Override // measurement.MeasurementApi
    public final int getMaxUserProperties(String origin) {
        return this.delegate.c(origin);
    }

    @Override // measurement.MeasurementApi
    public final String getAppInstanceId() {
        e1_2 delegate = this.delegate;
        delegate.getClass();
        // Uses a limit of 50, against 500 for the other string getters.
        return ResultFetcher.fetchString(delegate, new e0_2(), 1, 50L);
    }

    @Override // measurement.MeasurementApi
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        return this.delegate.g(origin, name, includeInternal);
    }

    @Override // measurement.MeasurementApi
    public final void logEvent(String origin, Bundle params, String name) {
        e1_2 delegate = this.delegate;
        delegate.getClass();
        // logEvent and logEventWithOrigin take the same arguments and differ only in the task type
        // passed on.
        delegate.b(new r0_2(delegate, origin, name, params, 0));
    }

    @Override // measurement.MeasurementApi
    public final void logEventWithOrigin(String origin, Bundle params, String name) {
        e1_2 delegate = this.delegate;
        delegate.getClass();
        delegate.b(new z0_2(delegate, origin, name, params));
    }

    @Override // measurement.MeasurementApi
    public final void resetEvents(String name) {
        e1_2 delegate = this.delegate;
        delegate.getClass();
        // setUserId uses the same t0_2 task. The trailing 1 here and 0 there is all that tells
        // them apart.
        delegate.b(new t0_2(delegate, name, 1));
    }

    @Override // measurement.MeasurementApi
    public final void setConditionalUserProperty(Bundle bundle) {
        e1_2 delegate = this.delegate;
        delegate.getClass();
        delegate.b(new q0_2(delegate, bundle, 0));
    }

    @Override // measurement.MeasurementApi
    public final void setUserId(String userId) {
        e1_2 delegate = this.delegate;
        delegate.getClass();
        delegate.b(new t0_2(delegate, userId, 0));
    }

    @Override // measurement.MeasurementApi
    public final long getTimeSinceStartup() {
        return this.delegate.d();
    }
}
