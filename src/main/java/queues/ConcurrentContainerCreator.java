/*
 * Gives Gson an ObjectConstructor whose construct() returns a new, empty container chosen by the
 * kind fixed at construction, so each call yields a fresh instance.
 */
package queues;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes an empty container by kind: 0 ConcurrentHashMap, 1 Gson's LinkedTreeMap, 2 ArrayDeque.
 */
public final class ConcurrentContainerCreator implements ObjectConstructor {
    public final int kind;

    public ConcurrentContainerCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 0:
                return new ConcurrentHashMap<>();
            case 1:
                return new LinkedTreeMap<>();
            // Any kind other than 0 or 1, negatives included, ends up here and gets an ArrayDeque.
            default:
                return new ArrayDeque<>();
        }
    }
}
