// Stand-in for a keyed listener registry: entries by key.
package cache;

import java.util.HashMap;
import java.util.Map;

public class KeyedRegistry {
    public final Map<Object, Object> entries = new HashMap<>();
}
