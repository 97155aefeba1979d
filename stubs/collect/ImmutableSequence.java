// Stand-in for an immutable collection's shared empty iterator.
package collect;

public final class ImmutableSequence {
    public static final SequenceIterator EMPTY_ITERATOR = new SequenceIterator(new Object[0]);
}
