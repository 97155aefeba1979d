// Stand-in for a minified helper class: argument checks.
package com.facebook.imagepipeline.nativecode;

public final class Preconditions {
    public static <T> T requireNonNull(String message, T value) {
        if (value == null) throw new IllegalArgumentException(message);
        return value;
    }
}
