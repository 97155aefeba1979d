// Stand-in for Sentry's ClientReport: a timestamp and the discarded-event counts.
package io.sentry.clientreport;

import java.util.Date;
import java.util.List;

/**
 * Unlike Sentry's ClientReport, this stub cannot serialize itself to JSON.
 */
public class ClientReport {
    private final Date timestamp;
    private final List<DiscardedEvent> discardedEvents;

    public ClientReport(Date timestamp, List<DiscardedEvent> discardedEvents) {
        this.timestamp = timestamp;
        this.discardedEvents = discardedEvents;
    }

    public Date getTimestamp() { return timestamp; }
    public List<DiscardedEvent> getDiscardedEvents() { return discardedEvents; }
}
