// Stand-in for ExoPlayer's ExoPlayerImpl: reaches its analytics collector through its internals.
package player;

import analytics.AnalyticsDispatcher;

public class PlayerCore {
    public final Internals internals;

    public PlayerCore(AnalyticsDispatcher analytics) {
        this.internals = new Internals(analytics);
    }

    public static class Internals {
        public final AnalyticsDispatcher analytics;

        public Internals(AnalyticsDispatcher analytics) {
            this.analytics = analytics;
        }
    }
}
