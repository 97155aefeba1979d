// Stand-in for Sentry's PersistingScopeObserver: keeps what it is told to store, by file name.
package io.sentry.cache;

import java.util.HashMap;
import java.util.Map;

public class PersistingScopeObserver {
    public final Map<String, Object> stored = new HashMap<>();

    /**
     * Keeps the value in memory only, unlike Sentry's PersistingScopeObserver, which writes it to
     * a cache file.
     */
    public synchronized void store(String fileName, Object value) {
        stored.put(fileName, value);
    }
}
