// Stand-in for a bit-flag helper: whether a mask has the given bit set.
package com.bumptech.glide;

public final class BitFlags {
    public static boolean isSet(int mask, int bit) {
        return (mask & bit) != 0;
    }
}
