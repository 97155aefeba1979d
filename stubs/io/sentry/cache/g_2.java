// Stand-in for Sentry's PersistingScopeObserver: keeps what it is told to store, by file name.
package io.sentry.cache;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public final Map<String, Object> stored = new HashMap<>();

    public synchronized void p(String fileName, Object value) {
        stored.put(fileName, value);
    }
}
