/*
 * Range check for an offset and a count inside an array; it returns nothing and only throws.
 */
package app.bytes

object ByteUtil {
    /** Throws when [offset] and [count] do not lie within an array of [size] bytes. */
    @JvmStatic
    fun checkRange(size: Int, offset: Int, count: Int) {
        // (offset or count) is negative when either one is, and comparing size - offset avoids
        // overflowing offset + count; e.g. size 10, offset 4, count 7 fails because 6 < 7.
        if (offset or count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }
}
