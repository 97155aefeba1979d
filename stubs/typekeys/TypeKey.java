// Stand-in for Expo's type key: a Java class, its nullability and its type arguments.
package typekeys;

import java.util.Collections;
import java.util.List;

public class TypeKey {
    public static final TypeKey BOOLEAN = of(Boolean.class, false, null);

    public final Class<?> type;
    public final boolean nullable;
    public final List<TypeKey> arguments;

    public TypeKey(Class<?> type, boolean nullable, List<TypeKey> arguments) {
        this.type = type;
        this.nullable = nullable;
        this.arguments = arguments == null ? Collections.<TypeKey>emptyList() : arguments;
    }

    public static TypeKey of(Class<?> type, boolean nullable, List<TypeKey> arguments) {
        return new TypeKey(type, nullable, arguments);
    }
}
