// Stand-in for ExoPlayer's analytics collector: holds the period queue and player, records the events it sends.
package analytics;

import android.os.SystemClock;

import events.PeriodId;
import loads.LoadEvent;
import media.Player;
import queue.PeriodQueue;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDispatcher {
    public final PeriodQueue periodQueue = new PeriodQueue();
    public final Player player;
    /** Each entry is {EventTime, Integer flag, Object event}. */
    public final List<Object[]> sentEvents = new ArrayList<>();

    public AnalyticsDispatcher(Player player) {
        this.player = player;
    }

    public EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime(), periodQueue.currentPeriod);
    }

    /**
     * Only appends the triple to sentEvents; ExoPlayer's collector instead notifies every
     * registered analytics listener with the event.
     */
    public void sendEvent(EventTime eventTime, int flag, Object event) {
        sentEvents.add(new Object[] {eventTime, flag, event});
    }

    public void onLoadEvent(Integer windowIndex, PeriodId periodId, LoadEvent event) {
        sendEvent(new EventTime(SystemClock.elapsedRealtime(), periodId), 1004, event);
    }

    public void onError(Integer windowIndex, PeriodId periodId, Exception error) {
        sendEvent(new EventTime(SystemClock.elapsedRealtime(), periodId), 1024, error);
    }
}
