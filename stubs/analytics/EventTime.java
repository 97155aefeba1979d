// Stand-in for ExoPlayer's AnalyticsListener.EventTime: when and for which period an event happened.
package analytics;

import events.PeriodId;

public class EventTime {
    public final long realtimeMs;
    public final PeriodId periodId;

    public EventTime(long realtimeMs, PeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
