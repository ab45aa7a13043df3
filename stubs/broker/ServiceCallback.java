/*
 * Stand-in for the play-services binder helpers, which no registry here serves: what the broker
 * proxies and stubs build on to talk over a Binder.
 */
package broker;

import android.os.Binder;

/**
 * The binder a service broker answers a getService call on.
 */
public class ServiceCallback extends Binder {
}
