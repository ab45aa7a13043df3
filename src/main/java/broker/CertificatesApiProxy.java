/*
 * Client-side binder proxy for the Google certificates interface, which answers whether a
 * certificate is approved.
 */
package broker;

import android.os.IBinder;
import android.os.Parcel;

import remote.RemoteProxy;

public final class CertificatesApiProxy extends RemoteProxy implements CertificatesApi {
    public CertificatesApiProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi", 1);
    }

    @Override
    public final boolean isCertificateApproved() {
        // Sends whatever createData writes with transaction code 7 and reads a single int from the
        // reply, where any nonzero value means approved. The reply is recycled after it is read.
        Parcel reply = transactForReply(createData(), 7);
        boolean approved = reply.readInt() != 0;
        reply.recycle();
        return approved;
    }
}
