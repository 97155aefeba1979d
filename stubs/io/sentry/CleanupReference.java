// Stand-in for Sentry's reference time for cache cleanup.
package io.sentry;

public class CleanupReference {
    public static long timeMillis = System.currentTimeMillis();
}
