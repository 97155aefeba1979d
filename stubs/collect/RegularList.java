// Stand-in for an immutable array-backed list, with its shared empty instance.
package collect;

import java.util.AbstractList;

public class RegularList extends AbstractList<Object> {
    public static final RegularList EMPTY = new RegularList(new Object[0]);
    private final Object[] items;

    public RegularList(Object[] items) {
        this.items = items;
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
