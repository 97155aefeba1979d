// Stand-in for Sentry's reference time for cache cleanup.
package io.sentry;

public class F1_2 {
    public static long f = System.currentTimeMillis();
}
