package fallback;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;

/**
 * Allocates an instance without running a constructor, through Gson's UnsafeAllocator; the fields
 * keep their default values.
 */
public final class FallbackCreator implements ObjectConstructor {
    public final Class<?> rawType;
    public final Type type;

    /** owner is the object that chose this creator; allocating does not need it. */
    public FallbackCreator(Object owner, Class<?> rawType, Type type) {
        this.rawType = rawType;
        this.type = type;
    }

    @Override
    public Object construct() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create an instance of " + type + " without a constructor", e);
        }
    }
}
