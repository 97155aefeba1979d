// Stand-in for a synchronized object pool: reuses up to size released objects.
package pools;

import factories.ObjectFactory;

import java.util.ArrayDeque;

public class DigestPool {
    public final int size;
    public final ObjectFactory factory;
    public final ArrayDeque<Object> free = new ArrayDeque<>();

    public DigestPool(int size, ObjectFactory factory) {
        this.size = size;
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object item = free.poll();
        return item != null ? item : factory.create();
    }

    /**
     * An object released twice is pushed twice here; androidx's Pools.SynchronizedPool throws when
     * the released object is already in the pool.
     */
    public synchronized void release(Object item) {
        if (free.size() < size) free.push(item);
    }
}
