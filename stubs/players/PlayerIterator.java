// Stand-in for an iterator over a snapshot of players.
package players;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class PlayerIterator implements Iterator<Object> {
    private final Iterator<?> delegate;

    public PlayerIterator(Collection<?> players) {
        this.delegate = new ArrayList<Object>(players).iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
