// Stand-in for Kotlin's EmptyList: the shared empty list.
package util;

import java.util.Collections;
import java.util.List;

public class EmptyLists {
    public static final List EMPTY = Collections.emptyList();
}
