// Stand-in for androidx ViewCompat's static state: the map of view property animators.
package androidx.core.view;

import java.util.WeakHashMap;

public class O_2 {
    public static WeakHashMap<Object, Object> a = null;
}
