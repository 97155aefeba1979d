// Stand-in for Sentry's SentryRandom: the shared random source.
package io.sentry.util;

import java.security.SecureRandom;

public final class SentryRandom {
    private static final SentryRandom INSTANCE = new SentryRandom();

    private final SecureRandom random = new SecureRandom();

    /**
     * One instance is shared by all threads, unlike Sentry's per-thread Random.
     */
    public static SentryRandom current() {
        return INSTANCE;
    }

    public void nextBytes(byte[] bytes) {
        random.nextBytes(bytes);
    }
}
