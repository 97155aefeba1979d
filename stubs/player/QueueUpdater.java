// Stand-in for ExoPlayer's analytics queue-update listener: knows its analytics collector.
package player;

import analytics.AnalyticsDispatcher;

public class QueueUpdater {
    public final AnalyticsDispatcher dispatcher;

    public QueueUpdater(AnalyticsDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
