// Stand-in for a property's type: class, nullability, nested record descriptor and type arguments.
package descriptors;

import java.util.Collections;
import java.util.List;

public class TypeArgument {
    public final Class<?> type;
    public final boolean nullable;
    public final ClassDescriptor descriptor;
    public final List<TypeArgument> arguments;

    public TypeArgument(Class<?> type, boolean nullable, ClassDescriptor descriptor, List<TypeArgument> arguments) {
        this.type = type;
        this.nullable = nullable;
        this.descriptor = descriptor;
        this.arguments = arguments == null ? Collections.<TypeArgument>emptyList() : arguments;
    }
}
