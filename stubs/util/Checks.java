// Stand-in for Glide's Preconditions: argument checks.
package util;

public final class Checks {
    public static <T> T checkNotNull(String message, T value) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
