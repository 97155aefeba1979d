// Stand-in for an immutable map, with its shared empty instance.
package collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class RegularMap extends AbstractMap<Object, Object> {
    public static final RegularMap EMPTY = new RegularMap(Collections.emptyMap());
    private final Map<Object, Object> entries;

    /**
     * Wraps the given map without copying it, whereas Guava's ImmutableMap copies its entries.
     */
    public RegularMap(Map<Object, Object> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }
}
