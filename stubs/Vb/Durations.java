// Stand-in for kotlinx's toDelayMillis: a delay in whole milliseconds, never negative.
package Vb;

public final class Durations {
    public static long toDelayMillis(long millis) {
        return Math.max(0L, millis);
    }
}
