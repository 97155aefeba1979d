// Stand-in for Kotlin's CollectionsKt.addAll as called from minified code.
package listutils;

import java.util.Collection;

public class ListUtils {
    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> items) {
        boolean changed = false;
        for (T item : items) {
            changed |= target.add(item);
        }
        return changed;
    }
}
