// Stand-in for kotlin-reflect's SignatureBuildingComponents.escapeClassName: wraps class names as L...;.
package runtime;

import kotlin.jvm.functions.Function1;

public final class DescriptorEscaper {
    public static final Function1<String, CharSequence> instance =
            name -> name.length() > 1 ? "L" + name + ";" : name;
}
