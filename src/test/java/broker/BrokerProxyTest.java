/*
 * Drives two Binder proxies against a local Binder that records every transaction. For getService
 * the proxy must send code 46 with the callback binder, an int marker and the request, and it must
 * rethrow the exception from the reply. The certificate query sends code 7 and turns the int in
 * the reply into a boolean.
 */
package broker;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrokerProxyTest {
    /**
     * Records each transaction code and what it reads; code 46 is answered with an exception, and
     * every other code with the int in answer.
     */
    static final class Remote extends Binder {
        final ArrayList<Object> seen = new ArrayList<>();
        int answer;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            seen.add(code);
            if (code == 46) {
                // enforceInterface fails unless the proxy first wrote this interface token, so the
                // token is checked as part of the call.
                data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                seen.add(data.readStrongBinder());
                seen.add(data.readInt());
                // Reads the request off the parcel, so that dataAvail afterwards is 0 when nothing
                // was written after it.
                GetServiceRequest.CREATOR.createFromParcel(data);
                seen.add(data.dataAvail());
                // The proxy's side reads this reply and rethrows the IllegalStateException, which
                // the test expects to escape getService.
                reply.writeException(new IllegalStateException("refused"));
            } else {
                data.enforceInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
                reply.writeNoException();
                reply.writeInt(answer);
            }
            return true;
        }
    }

    @Test
    public void getServiceSendsCallbackAndRequestAndRethrows() {
        Parcel parcel = Parcel.obtain();
        // An empty safe-parcel object header, read back as a request whose fields all keep their
        // defaults.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
        // Rewinds the parcel so the read starts at the header just written.
        parcel.setDataPosition(0);
        GetServiceRequest request = GetServiceRequest.CREATOR.createFromParcel(parcel);
        Remote remote = new Remote();
        ServiceCallback callback = new ServiceCallback();
        Exception e = assertThrows(IllegalStateException.class, () -> new GmsServiceBrokerProxy(remote).getService(callback, request));
        assertEquals("refused", e.getMessage());
        // Expects code 46, the callback binder, the marker 1 (ParcelHelper.marker) ahead of the
        // present request, and 0 bytes left after it.
        assertEquals(Arrays.asList(46, callback, 1, 0), remote.seen);
    }

    @Test
    public void certificateApprovedWhenReplyIsNonzero() {
        Remote remote = new Remote();
        CertificatesApiProxy proxy = new CertificatesApiProxy(remote);
        // Any nonzero reply, here 2, counts as approved, while 0 does not.
        remote.answer = 2;
        assertTrue(proxy.isCertificateApproved());
        remote.answer = 0;
        assertFalse(proxy.isCertificateApproved());
        // Each query is exactly one transaction with code 7, so two calls record two 7s.
        assertEquals(Arrays.asList(7, 7), remote.seen);
    }
}
