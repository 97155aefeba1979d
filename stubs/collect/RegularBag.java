// Stand-in for Guava's RegularImmutableMultiset: an unchangeable bag over a count map.
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RegularBag extends ImmutableBag {
    public static final RegularBag EMPTY = new RegularBag(new CountMap());

    public final CountMap counts;

    public RegularBag(CountMap counts) {
        this.counts = counts;
    }

    @Override
    public Set<Object> elementSet() {
        return new ElementSet(counts);
    }

    @Override
    public List<BagEntry> entries() {
        List<BagEntry> entries = new ArrayList<>(counts.size);
        for (int i = 0; i < counts.size; i++) entries.add(new BagEntry(counts.keys[i], counts.values[i]));
        return Collections.unmodifiableList(entries);
    }

    @Override
    public Iterator<Object> iterator() {
        List<Object> all = new ArrayList<>();
        for (int i = 0; i < counts.size; i++) {
            for (int n = 0; n < counts.values[i]; n++) all.add(counts.keys[i]);
        }
        return Collections.unmodifiableList(all).iterator();
    }

    @Override
    public int size() {
        // Sums the counts with int arithmetic on every call, whereas Guava's multiset size stops
        // at Integer.MAX_VALUE.
        int total = 0;
        for (int i = 0; i < counts.size; i++) total += counts.values[i];
        return total;
    }
}
