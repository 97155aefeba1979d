// Stand-in for Kotlin's AbstractCollection: a list-backed collection whose toString marks itself.
package pa;

import app.expo.CallbackDispatcher;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class d_2 extends AbstractCollection<Object> {
    public final List<Object> items = new ArrayList<>();

    @Override public Iterator<Object> iterator() { return items.iterator(); }
    @Override public int size() { return items.size(); }
    /**
     * Adding works here, unlike Kotlin's read-only AbstractCollection, which throws
     * UnsupportedOperationException.
     */
    @Override public boolean add(Object o) { return items.add(o); }

    @Override public String toString() {
        CallbackDispatcher render = new CallbackDispatcher(19, this);
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) sb.append(", ");
            sb.append(render.invoke(items.get(i)));
        }
        return sb.append(']').toString();
    }
}
