package ads;

/**
 * Told when a full screen ad has closed, or when none was ready to show, so the caller can go on.
 */
public interface AdClosedListener {
    void onAdClosed();
}
