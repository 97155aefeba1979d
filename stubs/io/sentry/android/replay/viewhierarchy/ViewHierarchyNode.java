// Stand-in for Sentry replay's ViewHierarchyNode: bounds, masking flag, children; traversed depth first.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class ViewHierarchyNode {
    public final Rect bounds;
    public final boolean shouldMask;
    public final List<ViewHierarchyNode> children = new ArrayList<>();

    public ViewHierarchyNode(Rect bounds, boolean shouldMask) {
        this.bounds = bounds;
        this.shouldMask = shouldMask;
    }

    /** Visits this node, then its children while the callback answers true. */
    public void traverse(Function1<? super ViewHierarchyNode, Boolean> callback) {
        if (callback.invoke(this)) {
            for (ViewHierarchyNode child : children) {
                child.traverse(callback);
            }
        }
    }
}
