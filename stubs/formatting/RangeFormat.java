// Stand-in for a byte-range bound formatter: Integer.MAX_VALUE (to the end) prints as empty.
package formatting;

public final class RangeFormat {
    private RangeFormat() {}

    public static String boundText(int value) {
        return value == Integer.MAX_VALUE ? "" : Integer.toString(value);
    }
}
