// Stand-in for a merged fragment helper: applies an operation's final view state and builds strings.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public final class k0_2 {
    private k0_2() {}

    public static StringBuilder concat(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /** Applies the final state (ordinal) 0 removed, 1 visible, 2 gone, 3 invisible to the view in the container. */
    public static void applyState(int s, View view, ViewGroup container) {
        if (s == 0) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) parent.removeView(view);
            return;
        }
        // Runs for every kept state here; AndroidX adds a detached view to the container only for
        // VISIBLE.
        if (view.getParent() == null) container.addView(view);
        view.setVisibility(s == 1 ? View.VISIBLE : s == 2 ? View.GONE : View.INVISIBLE);
    }
}
