// Stand-in for the common property types of record descriptors.
package descriptors;

import java.util.List;

public final class Types {
    public static final TypeArgument INT = of(int.class, false, null);
    public static final TypeArgument INT_NULLABLE = of(Integer.class, true, null);
    public static final TypeArgument FLOAT_NULLABLE = of(Float.class, true, null);
    public static final TypeArgument BOOLEAN = of(boolean.class, false, null);
    public static final TypeArgument STRING = of(String.class, false, null);
    public static final TypeArgument STRING_NULLABLE = of(String.class, true, null);

    public static TypeArgument of(Class<?> type, boolean nullable, ClassDescriptor descriptor) {
        return new TypeArgument(type, nullable, descriptor, null);
    }

    public static TypeArgument mapOf(Class<?> type, boolean nullable, List<TypeArgument> arguments) {
        return new TypeArgument(type, nullable, null, arguments);
    }
}
