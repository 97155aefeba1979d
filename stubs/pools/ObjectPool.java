// Stand-in for a synchronized object pool of a fixed capacity.
package pools;

public class ObjectPool {
    public final int capacity;

    public ObjectPool(int capacity) { this.capacity = capacity; }
}
