// Stand-in for androidx's ViewCompat: view animation entry point.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static ViewPropertyAnimatorCompat animate(View view) {
        return new ViewPropertyAnimatorCompat(view);
    }
}
