// Stand-in for Sentry's DiscardedEvent: a count of lost items for a reason and category.
package io.sentry.clientreport;

public class DiscardedEvent {
    private final String reason;
    private final String category;
    private final long quantity;

    public DiscardedEvent(String reason, String category, long quantity) {
        this.reason = reason;
        this.category = category;
        this.quantity = quantity;
    }

    public String getReason() { return reason; }
    public String getCategory() { return category; }
    public long getQuantity() { return quantity; }
}
