// Stand-in for Sentry's id formatting: writes a long as 16 lowercase hex characters.
package io.sentry.util;

public final class HexWriter {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static void writeLong(char[] chars, long value) {
        for (int index = 15; index >= 0; index--) {
            chars[index] = DIGITS[(int) (value & 0xf)];
            value >>>= 4;
        }
    }
}
