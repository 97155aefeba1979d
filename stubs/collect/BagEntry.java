// Stand-in for Guava's Multiset.Entry: an element and its count.
package collect;

public final class BagEntry {
    public final Object element;
    private final int count;

    public BagEntry(Object element, int count) {
        this.element = element;
        this.count = count;
    }

    public int count() {
        return count;
    }
}
