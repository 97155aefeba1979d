// Stand-in for a compact array map: a hash map with the given initial capacity.
package maps;

import java.util.HashMap;

public class CompactMap extends HashMap<Object, Object> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
