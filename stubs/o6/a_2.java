// Stand-in for kotlin's listOf(element): an immutable one-element list.
package o6;

import java.util.Collections;
import java.util.List;

public final class a_2 {
    public static <T> List<T> C(T element) {
        return Collections.singletonList(element);
    }
}
