// Stand-in for Sentry's SpanContext: trace and span ids, operation, parent and origin.
package io.sentry;

import io.sentry.protocol.SentryId;

public class SpanContext {
    public final SentryId traceId;
    public final SpanId spanId;
    public final String operation;
    public final SpanId parentSpanId;
    public String origin;

    public SpanContext(SentryId traceId, SpanId spanId, String operation, SpanId parentSpanId) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.operation = operation;
        this.parentSpanId = parentSpanId;
    }
}
