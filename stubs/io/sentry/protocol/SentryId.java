// Stand-in for Sentry's SentryId: a 32-character lowercase hex id without dashes, with the empty id.
package io.sentry.protocol;

import java.util.UUID;

public final class SentryId {
    public static final SentryId EMPTY_ID = new SentryId(new UUID(0L, 0L));

    private final String id;

    public SentryId() {
        this(UUID.randomUUID());
    }

    public SentryId(UUID uuid) {
        // A null uuid throws here, while Sentry's SentryId makes a random id instead.
        this.id = uuid.toString().replace("-", "");
    }

    @Override
    public String toString() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SentryId && ((SentryId) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
