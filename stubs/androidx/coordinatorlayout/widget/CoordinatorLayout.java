// Stand-in for androidx's CoordinatorLayout: the parent view group of a sheet.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout here; AndroidX's CoordinatorLayout extends ViewGroup and lays out children
 * through their behaviors.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
