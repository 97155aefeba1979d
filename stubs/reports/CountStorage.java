// Stand-in for client-report count storage: the lazily built map of counters.
package reports;

import app.video.render.TelemetryFactory;

import io.sentry.util.LazyEvaluator;

public class CountStorage {
    public final LazyEvaluator<Object> lazyCounts;

    /** The counters are TelemetryFactory role 21's map; the arguments are the merged constructor's. */
    public CountStorage(int kind, byte unused) {
        this.lazyCounts = new LazyEvaluator<>(new TelemetryFactory(21));
    }
}
