package typeinfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * A type with its raw class, as Gson's TypeToken resolves them.
 */
public final class TypeDescriptor {
    public final Type type;
    public final Class<?> rawType;

    public TypeDescriptor(Type type) {
        TypeToken<?> token = TypeToken.get(type);
        this.type = token.getType();
        this.rawType = token.getRawType();
    }
}
