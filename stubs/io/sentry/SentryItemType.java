// Stand-in for Sentry's SentryItemType.
package io.sentry;

public enum SentryItemType {
    Session, Event, UserFeedback, Feedback, Attachment, Transaction, Profile, ProfileChunk, ClientReport,
    ReplayVideo, CheckIn, Log, Span, TraceMetric
}
