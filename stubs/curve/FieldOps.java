// Stand-in for Curve25519 field arithmetic on ten-limb elements (limbs of 26 and 25 bits).
package curve;

import java.math.BigInteger;

public final class FieldOps {
    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    private static final int[] SHIFT = {0, 26, 51, 77, 102, 128, 153, 179, 204, 230};

    private FieldOps() {}

    /** out = a * b mod 2^255 - 19; out may be the same array as a or b. */
    public static void multiply(long[] out, long[] a, long[] b) {
        BigInteger product = toBig(a).multiply(toBig(b)).mod(P);
        for (int i = 0; i < 10; i++) {
            int bits = (i % 2 == 0) ? 26 : 25;
            out[i] = product.shiftRight(SHIFT[i]).longValue() & ((1L << bits) - 1);
        }
    }

    private static BigInteger toBig(long[] limbs) {
        BigInteger value = BigInteger.ZERO;
        for (int i = 0; i < 10; i++) {
            value = value.add(BigInteger.valueOf(limbs[i]).shiftLeft(SHIFT[i]));
        }
        return value;
    }
}
