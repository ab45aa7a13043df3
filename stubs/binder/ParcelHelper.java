/*
 * Stand-in for the play-services binder helpers, which no registry here serves: what the broker
 * proxies and stubs build on to talk over a Binder.
 */
package binder;

/**
 * Values for writing parcels.
 */
public final class ParcelHelper {
    /** The int written ahead of a parcelable that is present. */
    public static final int marker = 1;

    private ParcelHelper() {
    }
}
