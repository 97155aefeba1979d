// Stand-in for androidx's fragment special-effects helper: records the operation lists it was given.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransition {
    public static final List<ArrayList<?>> applied = new ArrayList<>();

    /**
     * Records the list without touching the views; AndroidX sets the given visibility on each of
     * them.
     */
    public static void setViewVisibility(int visibility, ArrayList<?> views) {
        applied.add(views);
    }
}
