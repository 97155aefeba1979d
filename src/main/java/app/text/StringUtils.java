/*
 * Shortens names for use as trace sections; a null name throws when its length is read.
 */
package app.text;

// Text helpers.
public final class StringUtils {
    private static final int MAX_TRACE_SECTION_LENGTH = 127;

    private StringUtils() {
    }

    // Trace section names are limited to 127 characters; longer names are cut.
    public static String toTraceSection(String name) {
        // e.g. a 200-character name becomes its first 127 characters, while names of 127
        // characters or fewer pass through unchanged.
        return name.length() <= MAX_TRACE_SECTION_LENGTH ? name : name.substring(0, MAX_TRACE_SECTION_LENGTH);
    }
}
