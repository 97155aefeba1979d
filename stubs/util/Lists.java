// Stand-in for a list helper: an unmodifiable list over the given array.
package util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Lists {
    public static <T> List<T> fromArray(T[] items) {
        return Collections.unmodifiableList(Arrays.asList(items.clone()));
    }
}
