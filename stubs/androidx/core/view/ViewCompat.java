// Stand-in for androidx's ViewCompat: view animation entry point and the insets listener.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    /**
     * Builds a new wrapper on each call; AndroidX keeps one per view in a weak map.
     */
    public static ViewPropertyAnimatorCompat animate(View view) {
        return new ViewPropertyAnimatorCompat(view);
    }

    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
