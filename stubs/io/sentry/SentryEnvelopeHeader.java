// Stand-in for Sentry's SentryEnvelopeHeader: the event id, SDK version and trace context.
package io.sentry;

import io.sentry.protocol.SdkVersion;
import io.sentry.protocol.SentryId;

public class SentryEnvelopeHeader {
    public final SentryId eventId;
    public final SdkVersion sdkVersion;
    public final Object trace;

    public SentryEnvelopeHeader(SentryId eventId, SdkVersion sdkVersion, Object trace) {
        this.eventId = eventId;
        this.sdkVersion = sdkVersion;
        this.trace = trace;
    }
}
