// Stand-in for AndroidX Fragment's special effect: the entries of the operations it runs for.
package androidx.fragment.app;

import java.util.ArrayList;

public class TransitionEffect {
    public final ArrayList<Object> transitionInfos = new ArrayList<>();
}
