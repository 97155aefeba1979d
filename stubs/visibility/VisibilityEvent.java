// Stand-in for React Native's visibility event: view tag, surface tag, role, rects and proximity.
package visibility;

import android.graphics.Rect;

public class VisibilityEvent {
    public final int viewTag;
    public final int surfaceId;
    public final VisibilityRole role;
    public final Rect targetRect;
    public final Rect thresholdRect;
    public final boolean isInProximity;

    public VisibilityEvent(int viewTag, int surfaceId, VisibilityRole role, Rect targetRect, Rect thresholdRect, boolean isInProximity) {
        this.viewTag = viewTag;
        this.surfaceId = surfaceId;
        this.role = role;
        this.targetRect = targetRect;
        this.thresholdRect = thresholdRect;
        this.isInProximity = isInProximity;
    }
}
