// Stand-in for ExoPlayer's DRM event dispatcher: the window and period its events are for.
package drm;

import events.PeriodId;

public class DrmEventTarget {
    public final int windowIndex;
    public final PeriodId periodId;

    public DrmEventTarget(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
