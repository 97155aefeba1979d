// Stand-in for kotlin-reflect's predefined enhancement table: enhancements by method signature.
package signatures;

import enhancement.MethodEnhancement;
import java.util.LinkedHashMap;
import java.util.Map;

public class SignatureTable {
    public final Map<String, MethodEnhancement> entries = new LinkedHashMap<>();
}
