// Stand-in for Sentry replay's ViewHierarchyNode: bounds, masking flag, children; traversed depth first.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class f_2 {
    public final Rect bounds;
    public final boolean shouldMask;
    public final List<f_2> children = new ArrayList<>();

    public f_2(Rect bounds, boolean shouldMask) {
        this.bounds = bounds;
        this.shouldMask = shouldMask;
    }

    /** Visits this node, then its children while the callback answers true. */
    public void a(Function1<? super f_2, Boolean> callback) {
        if (callback.invoke(this)) {
            for (f_2 child : children) {
                child.a(callback);
            }
        }
    }
}
