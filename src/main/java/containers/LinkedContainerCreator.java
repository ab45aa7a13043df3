/*
 * Serves Gson as a factory of one fixed kind, and each construct call returns a new empty
 * container chosen by that kind.
 */
package containers;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Makes an empty container by kind: 0 LinkedHashMap, 1 LinkedHashSet, 2 ConcurrentSkipListMap.
 */
public final class LinkedContainerCreator implements ObjectConstructor {
    public final int kind;

    public LinkedContainerCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 0:
                return new LinkedHashMap<>();
            case 1:
                return new LinkedHashSet<>();
            // Any kind other than 0 or 1, including a negative one, yields a
            // ConcurrentSkipListMap.
            default:
                return new ConcurrentSkipListMap<>();
        }
    }
}
