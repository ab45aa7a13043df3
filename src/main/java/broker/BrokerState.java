/*
 * Holds process-wide static state: a lock object to synchronize on, an initialized flag and a
 * counter.
 */
package broker;

public abstract class BrokerState {
    public static final Object lock = new Object();
    public static boolean initialized;
    public static int counter;
}
