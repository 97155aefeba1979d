// Stand-in for Sentry's ClientReportKey: a reason and category pair, equal by both.
package io.sentry.clientreport;

import java.util.Objects;

public final class ClientReportKey {
    private final String reason;
    private final String category;

    public ClientReportKey(String reason, String category) {
        this.reason = reason;
        this.category = category;
    }

    public String getReason() { return reason; }
    public String getCategory() { return category; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientReportKey)) return false;
        ClientReportKey other = (ClientReportKey) o;
        return Objects.equals(reason, other.reason) && Objects.equals(category, other.category);
    }

    @Override
    public int hashCode() {
        return Objects.hash(reason, category);
    }
}
