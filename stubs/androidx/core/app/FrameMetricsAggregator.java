// Stand-in for androidx's FrameMetricsAggregator: per-metric frame duration counts, reset on demand.
package androidx.core.app;

import android.util.SparseIntArray;

public class FrameMetricsAggregator {
    public SparseIntArray[] metrics = new SparseIntArray[9];

    public SparseIntArray[] reset() {
        SparseIntArray[] previous = metrics;
        metrics = new SparseIntArray[9];
        return previous;
    }
}
