// Stand-in for AndroidX Fragment's special-effects operation: its final state and fragment.
package androidx.fragment.app;

import android.view.View;

public class j0_2 {
    public int a;
    public final Fragment c = new Fragment();

    public void c(Object effect) {
    }

    public static class Fragment {
        public View X;
    }
}
