/*
 * close only drops the reference, so bytes reads null afterwards, and a second close changes
 * nothing.
 */
package app.imaging

import java.io.Closeable

/** Encoded image bytes; closing releases them. */
class EncodedImage(bytes: ByteArray?) : Closeable {
    var bytes: ByteArray? = bytes
        private set

    override fun close() {
        bytes = null
    }
}
