// Stand-in for a size-bounded LRU cache: a(key) reads, d(key, value) writes.
package io.sentry.android.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class u_2 {
    private final long maxSize;
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(16, 0.75f, true);

    public u_2(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object a(Object key) {
        return map.get(key);
    }

    public synchronized Object d(Object key, Object value) {
        Object old = map.put(key, value);
        while (map.size() > maxSize) {
            Map.Entry<Object, Object> eldest = map.entrySet().iterator().next();
            map.remove(eldest.getKey());
        }
        return old;
    }
}
