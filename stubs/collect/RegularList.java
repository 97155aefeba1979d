// Stand-in for an immutable array-backed list, with its shared empty instance; the list is FrozenArrayList's.
package collect;

public class RegularList extends FrozenArrayList {
    public static final RegularList EMPTY = new RegularList(new Object[0]);

    private RegularList(Object[] items) {
        super(items);
    }
}
