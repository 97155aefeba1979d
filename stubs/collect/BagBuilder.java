// Stand-in for Guava's ImmutableMultiset.Builder: adds elements to a count map.
package collect;

import java.util.Objects;

public class BagBuilder {
    /**
     * Starts null here; Guava's builder makes its own count map.
     */
    public CountMap counts;
    public boolean buildCalled;

    public BagBuilder add(Object element) {
        return addCopies(1, element);
    }

    public BagBuilder addCopies(int occurrences, Object element) {
        Objects.requireNonNull(element);
        if (occurrences < 0) throw new IllegalArgumentException("occurrences cannot be negative: " + occurrences);
        if (occurrences == 0) return this;
        if (buildCalled) {
            CountMap copy = new CountMap();
            copy.init(counts.size);
            for (int i = 0; i < counts.size; i++) copy.add(counts.keys[i], counts.values[i]);
            counts = copy;
            buildCalled = false;
        }
        counts.add(element, occurrences);
        return this;
    }
}
