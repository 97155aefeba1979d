// Stand-in for a media source controller told of timeline updates.
package source;

import timeline.TimelineUpdate;

public interface SourceController {
    void onTimelineUpdate(TimelineUpdate update);
}
