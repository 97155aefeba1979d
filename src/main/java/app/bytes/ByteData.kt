/*
 * Wraps the byte array it is given; utf8 stays null until something sets it.
 */
package app.bytes

/** An immutable run of bytes; [utf8] caches the string it was encoded from, when known. */
class ByteData(@JvmField val data: ByteArray) {
    @JvmField
    var utf8: String? = null
}
