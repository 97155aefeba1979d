// Stand-in for Guava's RegularImmutableList: an unmodifiable list backed by an array.
package collect;

public class FrozenArrayList extends FrozenList {
    private final Object[] items;

    public FrozenArrayList(Object[] items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
