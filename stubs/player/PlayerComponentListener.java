// Stand-in for ExoPlayer's component listener: the player it reports to, holding what it is told.
package player;

import android.view.Surface;
import java.util.ArrayList;
import java.util.List;
import source.PeriodId;
import video.VideoDimensions;

/**
 * Holds a plain Player whose Listeners only record each flag and event and deliver nothing, unlike
 * ExoPlayer's ListenerSet, which passes events on to registered listeners.
 */
public class PlayerComponentListener {
    public final Player player;

    public PlayerComponentListener(Player player) {
        this.player = player;
    }

    public static class Player {
        public final List<Object> rendererEventSink = new ArrayList<>();
        public final Listeners listeners = new Listeners();
        public final Analytics analytics = new Analytics();
        public VideoDimensions videoDimensions;
        public Surface outputSurface;

        public void setOutputSurface(Surface surface) {
            outputSurface = surface;
        }
    }

    public static class Listeners {
        public final List<Object[]> sent = new ArrayList<>();

        public void send(int eventFlag, Object event) {
            sent.add(new Object[] {eventFlag, event});
        }
    }

    public static class Analytics {
        public final PeriodTracker periodTracker = new PeriodTracker();
        public final List<Object[]> events = new ArrayList<>();

        public Object createEventTime(PeriodId periodId) {
            return new Object[] {periodId};
        }

        public void sendEvent(Object eventTime, int eventFlag, Object event) {
            events.add(new Object[] {eventTime, eventFlag, event});
        }
    }

    public static class PeriodTracker {
        public Object currentPeriodId;
    }
}
