// Stand-in for Kotlin's Unit: the single "no result" value.
package common;

public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
