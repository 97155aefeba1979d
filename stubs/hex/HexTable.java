// Stand-in for a hex encoder's tables: the digits and the shared buffer for a 32-byte digest.
package hex;

public final class HexTable {
    public static final char[] digits = "0123456789abcdef".toCharArray();
    public static final char[] buffer = new char[64];

    private HexTable() {}
}
