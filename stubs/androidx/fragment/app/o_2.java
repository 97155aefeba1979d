// Stand-in for AndroidX Fragment's special effect: the entries of the operations it runs for.
package androidx.fragment.app;

import java.util.ArrayList;

public class o_2 {
    public final ArrayList<Object> c = new ArrayList<>();
}
