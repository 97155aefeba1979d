// Stand-in for ExoPlayer's Player: holds its current timeline and the period it plays.
package media;

import events.PeriodId;

public class Player {
    public Object timeline;
    public PeriodId currentPeriod;

    public Object currentTimeline() {
        return timeline;
    }
}
