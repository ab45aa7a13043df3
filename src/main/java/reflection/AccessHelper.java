package reflection;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.AccessibleObject;

/**
 * Makes members accessible through Gson's ReflectionHelper.
 */
public final class AccessHelper {
    public static final AccessHelper INSTANCE = new AccessHelper();

    private AccessHelper() {
    }

    /** Throws JsonIOException when the runtime refuses. */
    public void makeAccessible(AccessibleObject member) {
        ReflectionHelper.makeAccessible(member);
    }
}
