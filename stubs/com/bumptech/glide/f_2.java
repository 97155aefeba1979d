// Stand-in for a bit-flag helper: whether a mask has the given bit set.
package com.bumptech.glide;

public final class f_2 {
    public static boolean j(int mask, int bit) {
        return (mask & bit) != 0;
    }
}
