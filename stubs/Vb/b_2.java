// Stand-in for kotlinx's toDelayMillis: a delay in whole milliseconds, never negative.
package Vb;

public final class b_2 {
    public static long d(long millis) {
        return Math.max(0L, millis);
    }
}
