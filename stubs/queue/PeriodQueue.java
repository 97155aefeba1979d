// Stand-in for ExoPlayer's analytics media period queue tracker.
package queue;

import collect.FrozenList;
import events.PeriodId;
import media.Player;
import media.TimelinePeriod;

import java.util.Collections;

public class PeriodQueue {
    public FrozenList periodList = FrozenList.copyOf(Collections.emptyList());
    public PeriodId firstPeriod;
    public PeriodId currentPeriod;
    public PeriodId resolvedPeriod;
    public TimelinePeriod timelinePeriod = new TimelinePeriod();
    public Object timeline;

    /** The queued period the player is in, else the playing period when the queue is empty and it matches. */
    public static PeriodId resolve(Player player, FrozenList queue, PeriodId playingPeriod, TimelinePeriod period) {
        // A period counts as current when it equals player.currentPeriod; ExoPlayer's tracker
        // instead compares the period uid from the player's timeline and its ad group and ad
        // indices.
        if (player.currentPeriod == null) {
            return null;
        }
        if (queue != null) {
            for (Object id : queue) {
                if (player.currentPeriod.equals(id)) {
                    return (PeriodId) id;
                }
            }
        }
        if ((queue == null || queue.isEmpty()) && player.currentPeriod.equals(playingPeriod)) {
            return playingPeriod;
        }
        return null;
    }

    public void update(Object timeline) {
        this.timeline = timeline;
    }
}
