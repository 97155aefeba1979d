// Stand-in for the merged argument precondition check.
package com.bumptech.glide;

public class Preconditions {
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
