// Stand-in for Guava's Multiset: a collection that counts equal elements.
package collect;

import java.util.List;
import java.util.Set;

public interface Bag extends java.util.Collection<Object> {
    Set<Object> elementSet();

    List<BagEntry> entries();
}
