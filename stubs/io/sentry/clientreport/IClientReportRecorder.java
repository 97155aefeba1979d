// Stand-in for Sentry's IClientReportRecorder; envelopes are the app's TaggedHolder.
package io.sentry.clientreport;

import app.holder.TaggedHolder;

import io.sentry.DataCategory;
import io.sentry.SentryEnvelopeItem;

public interface IClientReportRecorder {
    void recordLostEnvelope(DiscardReason reason, TaggedHolder envelope);

    void recordLostEnvelopeItem(DiscardReason reason, SentryEnvelopeItem item);

    void recordLostEvent(DiscardReason reason, DataCategory category);

    void recordLostEvent(DiscardReason reason, DataCategory category, long count);

    TaggedHolder attachReportToEnvelope(TaggedHolder envelope);
}
