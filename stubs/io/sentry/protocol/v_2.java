// Stand-in for Sentry's SentryId: a 32-hex-digit id, with the empty id.
package io.sentry.protocol;

import java.util.UUID;

public class v_2 {
    public static final v_2 r = new v_2(new UUID(0L, 0L));

    public final UUID uuid;

    public v_2(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return uuid.toString().replace("-", "");
    }
}
