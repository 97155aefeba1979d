// Stand-in for Sentry's SpanId: a 16-hex-digit id.
package io.sentry;

import java.util.UUID;

public class R2_2 {
    public final String value;

    public R2_2() {
        this.value = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    @Override
    public String toString() {
        return value;
    }
}
