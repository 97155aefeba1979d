// Stand-in for a pool factory: makes synchronized pools that create through a factory.
package poolfactory;

import factories.ObjectFactory;

import pools.DigestPool;

public final class PoolFactory {
    private PoolFactory() {}

    public static DigestPool threadSafe(int size, ObjectFactory factory) {
        return new DigestPool(size, factory);
    }
}
