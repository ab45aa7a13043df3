/*
 * Abstract base for the service side of the certificates interface, built on RemoteStub with a
 * null argument.
 */
package broker;

import binder.RemoteStub;

public abstract class CertificatesApiStub extends RemoteStub implements CertificatesApi {
    public static final int defaultValue = 0;

    protected CertificatesApiStub() {
        super(null);
    }
}
