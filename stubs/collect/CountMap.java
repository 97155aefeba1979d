// Stand-in for Guava's ObjectCountHashMap: elements and their counts, in insertion order.
package collect;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CountMap {
    public Object[] keys;
    public int[] values;
    public int size;
    private final Map<Object, Integer> index = new HashMap<>();

    public CountMap() {
        init(0);
    }

    public void init(int capacity) {
        keys = new Object[capacity];
        values = new int[capacity];
        size = 0;
        index.clear();
    }

    public void ensureCapacity(int capacity) {
        if (capacity > keys.length) {
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
    }

    public void add(Object key, int count) {
        Integer at = index.get(key);
        if (at != null) {
            values[at] += count;
            return;
        }
        if (size == keys.length) ensureCapacity(Math.max(4, keys.length * 2));
        keys[size] = key;
        values[size] = count;
        index.put(key, size++);
    }
}
