/*
 * Holds the 64-byte base64 alphabet: value 0 maps to 'A' and 63 to '/'.
 */
package app.bytes

object Base64Tables {
    /** The standard base64 alphabet, indexed by 6-bit value. */
    @JvmField
    val alphabet: ByteArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray(Charsets.US_ASCII)
}
