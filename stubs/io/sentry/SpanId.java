// Stand-in for Sentry's SpanId: a 16-hex-digit id.
package io.sentry;

import java.util.UUID;

public class SpanId {
    public final String value;

    public SpanId() {
        this.value = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    @Override
    public String toString() {
        return value;
    }
}
