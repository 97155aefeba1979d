package app.metrics;

import androidx.core.app.FrameMetricsAggregator;
import io.sentry.util.e_2;

// Holds the frame metrics aggregator, created on first use.
public class FrameMetricsHolder {
    public final Object lazyAggregator = new e_2(FrameMetricsAggregator::new);
}
