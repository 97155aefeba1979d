// Stand-in for ExoPlayer's DrmSessionEventListener.
package drm;

import events.PeriodId;
import loads.LoadEvent;

public interface DrmEventListener {
    void onError(int windowIndex, PeriodId periodId, Exception error);

    void onLoadEvent(int windowIndex, PeriodId periodId, LoadEvent event);
}
