/*
 * Stand-in for the play-services binder helpers, which no registry here serves: what the broker
 * proxies and stubs build on to talk over a Binder.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The receiving side of an interface: a Binder attached to itself under the descriptor.
 */
public abstract class RemoteStub extends Binder implements IInterface {
    protected RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
