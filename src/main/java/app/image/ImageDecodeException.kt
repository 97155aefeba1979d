/*
 * Unchecked exception that carries a message together with its EncodedImage.
 */
package app.image

import app.imaging.EncodedImage

class ImageDecodeException(message: String?, @JvmField val encodedImage: EncodedImage) : RuntimeException(message)
