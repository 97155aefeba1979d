// Stand-in for AndroidX Fragment's special-effects operation: its final state, fragment and finished effects.
package androidx.fragment.app;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class j0_2 {
    public int a;
    public final Fragment c = new Fragment();
    public final List<Object> completedEffects = new ArrayList<>();

    public void c(Object effect) {
        completedEffects.add(effect);
    }

    public static class Fragment {
        public View X;
    }
}
