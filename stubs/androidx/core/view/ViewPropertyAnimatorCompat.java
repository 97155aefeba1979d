// Stand-in for androidx's ViewPropertyAnimatorCompat: drives the view's own animator.
package androidx.core.view;

import android.view.View;
import delegate.AnimationListener;

public final class ViewPropertyAnimatorCompat {
    /**
     * Held strongly here, unlike androidx, which keeps a weak reference.
     */
    public final View view;

    ViewPropertyAnimatorCompat(View view) {
        this.view = view;
    }

    public ViewPropertyAnimatorCompat alpha(float value) {
        view.animate().alpha(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setListener(AnimationListener listener) {
        view.animate().setListener(listener);
        return this;
    }

    public void cancel() {
        view.animate().cancel();
    }
}
