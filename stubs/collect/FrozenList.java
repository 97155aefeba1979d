// Stand-in for Guava's ImmutableList: an unmodifiable list.
package collect;

import java.util.AbstractList;
import java.util.Collection;

public abstract class FrozenList extends AbstractList<Object> {
    public static FrozenList copyOf(Collection<?> items) {
        // Keeps nulls; Guava's throws NullPointerException.
        if (items instanceof FrozenList) {
            return (FrozenList) items;
        }
        return new FrozenArrayList(items.toArray());
    }
}
