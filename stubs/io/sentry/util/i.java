// Stand-in for Sentry's SentryRandom: the shared random source.
package io.sentry.util;

import java.security.SecureRandom;

public final class i {
    private static final i INSTANCE = new i();

    private final SecureRandom random = new SecureRandom();

    public static i a() {
        return INSTANCE;
    }

    public void b(byte[] bytes) {
        random.nextBytes(bytes);
    }
}
