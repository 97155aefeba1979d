// Stand-in for Guava's ImmutableMultiset: an unchangeable bag and its entries.
package collect;

import java.util.AbstractCollection;
import java.util.Spliterator;

public abstract class ImmutableBag extends AbstractCollection<Object> implements Bag {
    public static final int FLAGS = Spliterator.IMMUTABLE;
}
