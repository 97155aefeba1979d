/*
 * Sentry's LazyEvaluator constructs the FrameMetricsAggregator on its first read and then keeps
 * that same instance.
 */
package app.metrics;

import androidx.core.app.FrameMetricsAggregator;
import io.sentry.util.LazyEvaluator;

// Holds the frame metrics aggregator, created on first use.
public class FrameMetricsHolder {
    public final Object lazyAggregator = new LazyEvaluator<>(FrameMetricsAggregator::new);
}
