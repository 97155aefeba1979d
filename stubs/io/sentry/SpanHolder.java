// Stand-in for Sentry's current span holder: its trace and span ids.
package io.sentry;

import tuples.ValuePair;

public class SpanHolder {
    public ValuePair traceAndSpanIds;

    public SpanHolder(ValuePair traceAndSpanIds) {
        this.traceAndSpanIds = traceAndSpanIds;
    }
}
