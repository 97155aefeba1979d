// Stand-in for an unmodifiable iterator over a fixed array.
package collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SequenceIterator implements Iterator<Object> {
    private final Object[] items;
    private int position;

    public SequenceIterator(Object[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return position < items.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return items[position++];
    }
}
