// Stand-in for Sentry's DataCategory: the categories client reports count.
package io.sentry;

public enum DataCategory {
    Default("default"),
    Error("error"),
    Session("session"),
    Attachment("attachment"),
    LogItem("log_item"),
    LogByte("log_byte"),
    Monitor("monitor"),
    Profile("profile"),
    ProfileChunkUi("profile_chunk_ui"),
    Transaction("transaction"),
    Replay("replay"),
    Span("span"),
    UserReport("user_report"),
    Feedback("feedback"),
    TraceMetric("trace_metric");

    private final String category;

    DataCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
