// Stand-in for the merged argument precondition check.
package com.bumptech.glide;

public class e_2 {
    public static void e(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
