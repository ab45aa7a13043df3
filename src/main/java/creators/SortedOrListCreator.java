/*
 * Each construct call returns a new empty container for Gson to fill, picked by the kind fixed at
 * construction.
 */
package creators;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Makes an empty container by kind: 0 TreeMap, 1 TreeSet, 2 ArrayList.
 */
public final class SortedOrListCreator implements ObjectConstructor {
    public final int kind;

    public SortedOrListCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 0:
                return new TreeMap<>();
            case 1:
                return new TreeSet<>();
            // Every kind besides 0 and 1 gives an ArrayList, for example 2 or -1.
            default:
                return new ArrayList<>();
        }
    }
}
