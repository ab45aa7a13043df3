/*
 * Sends a getService request to the Google Play services broker over a binder. After the interface
 * token it writes the callback binder, a presence flag and the request. It then makes a
 * synchronous call with transaction code 46 and rethrows any exception the remote side reports.
 */
package broker;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final void getService(ServiceCallback callback, GetServiceRequest request) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            data.writeStrongBinder(callback);
            // The 1 marks that a non-null request follows, as is usual before a Parcelable is
            // written.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            binder.transact(46, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        } catch (RemoteException e) {
            // Rethrown unchecked so the method needs no throws clause
            throw sneakyThrow(e);
        } finally {
            // Both parcels came from Parcel.obtain and are returned to the pool even when the call
            // throws.
            reply.recycle();
            data.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
