/*
 * Stand-in for the play-services binder helpers, which no registry here serves: what the broker
 * proxies and stubs build on to talk over a Binder.
 */
package broker;

/**
 * Asks whether the caller's signing certificate is approved.
 */
public interface CertificatesApi {
    boolean isCertificateApproved();
}
