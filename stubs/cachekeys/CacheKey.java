// Stand-in for Fresco's CacheKey: names a cache entry.
package cachekeys;

import java.util.Objects;

public class CacheKey {
    public final String name;

    public CacheKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && Objects.equals(name, ((CacheKey) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
