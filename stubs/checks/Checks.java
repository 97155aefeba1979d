// Stand-in for Guava's Preconditions.checkElementIndex.
package checks;

public final class Checks {
    public static int checkElementIndex(int index, int size) {
        // Guava throws IllegalArgumentException for negative size.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }
}
