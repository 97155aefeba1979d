// Stand-in for Guava's ImmutableList.Builder.
package collect;

import java.util.ArrayList;

public class ListSource {
    public final ArrayList<Object> items = new ArrayList<>();

    public FrozenArrayList build() {
        // Makes a new list even when empty, whereas Guava's builder gives its shared empty list.
        return new FrozenArrayList(items.toArray());
    }
}
