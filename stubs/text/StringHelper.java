// Stand-in for Kotlin's string concatenation helpers.
package text;

public final class StringHelper {
    private StringHelper() {}

    /** prefix followed by the value's text. */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
