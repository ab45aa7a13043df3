/*
 * Stand-in for the play-services binder helpers, which no registry here serves: what the broker
 * proxies and stubs build on to talk over a Binder.
 */
package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The calling side of an interface: writes its token and transacts on the remote binder.
 */
public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    /** kind is the caller's tag. */
    public RemoteProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** A new parcel holding the interface token. */
    public final Parcel createData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Transacts data under code and recycles it. Gives the reply after its exception header; the
     * remote side's exception, or a failed transaction, is thrown instead.
     */
    public final Parcel transactForReply(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new RuntimeException(e);
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
