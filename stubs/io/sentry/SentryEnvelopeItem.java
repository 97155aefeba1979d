// Stand-in for Sentry's SentryEnvelopeItem: its type, raw data and the already-parsed payload.
package io.sentry;

import io.sentry.clientreport.ClientReport;

import java.util.List;

public class SentryEnvelopeItem {
    public static class Header {
        public final SentryItemType type;

        public Header(SentryItemType type) {
            this.type = type;
        }
    }

    public static class Transaction {
        public final List<?> spans;

        public Transaction(List<?> spans) {
            this.spans = spans;
        }
    }

    public static class Logs {
        public final List<?> items;

        public Logs(List<?> items) {
            this.items = items;
        }
    }

    public static class Metrics {
        public final List<?> items;

        public Metrics(List<?> items) {
            this.items = items;
        }
    }

    private final Header header;
    private final byte[] data;
    private final Object payload;

    public SentryEnvelopeItem(SentryItemType type, byte[] data, Object payload) {
        this.header = new Header(type);
        this.data = data;
        this.payload = payload;
    }

    /**
     * Keeps the report object itself and leaves the data empty; Sentry serializes the report to
     * JSON bytes, which getData then returns and getClientReport parses back.
     */
    public static SentryEnvelopeItem fromClientReport(Object serializer, ClientReport report) {
        return new SentryEnvelopeItem(SentryItemType.ClientReport, new byte[0], report);
    }

    public Header getHeader() {
        return header;
    }

    public byte[] getData() {
        return data;
    }

    /** Throws when the payload is not a client report, as a failed parse would. */
    public ClientReport getClientReport(Object serializer) {
        return (ClientReport) payload;
    }

    public Transaction getTransaction(Object serializer) {
        return payload instanceof Transaction ? (Transaction) payload : null;
    }

    public Logs getLogs(Object serializer) {
        return payload instanceof Logs ? (Logs) payload : null;
    }

    public Metrics getMetrics(Object serializer) {
        return payload instanceof Metrics ? (Metrics) payload : null;
    }
}
