// Stand-in for Sentry's SpanContext: trace and span ids, operation, parent and origin.
package io.sentry;

import io.sentry.protocol.v_2;

public class P2_2 {
    public final v_2 traceId;
    public final R2_2 spanId;
    public final String operation;
    public final R2_2 parentSpanId;
    public String y;

    public P2_2(v_2 traceId, R2_2 spanId, String operation, R2_2 parentSpanId) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.operation = operation;
        this.parentSpanId = parentSpanId;
    }
}
