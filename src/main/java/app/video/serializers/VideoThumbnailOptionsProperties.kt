/*
 * Reads and writes VideoThumbnailOptions' maxWidth and maxHeight by index 0 and 1, matching the
 * descriptor, which declares both as nullable Int values.
 */
package app.video.serializers

import classtags.RecordTag
import descriptors.ClassDescriptor
import descriptors.PropertyAccessor
import descriptors.PropertyDescriptor
import descriptors.Types
import expo.modules.video.records.VideoThumbnailOptions
import fields.ValueTag
import markers.Marker
import tags.Tag
import util.Kinds

object VideoThumbnailOptionsProperties : PropertyAccessor {
  @JvmField
  val descriptor = ClassDescriptor(
    VideoThumbnailOptions::class.java,
    arrayOf(Tag(26, RecordTag::class.java, Kinds.DEFAULT)),
    arrayOf(
      PropertyDescriptor("maxWidth", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.INT_NULLABLE, 0, this),
      PropertyDescriptor("maxHeight", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.INT_NULLABLE, 1, this),
    ),
    arrayOf(Marker(15)),
  )

  override fun getProperty(index: Int, instance: Any) = when (index) {
    0 -> (instance as VideoThumbnailOptions).maxWidth
    1 -> (instance as VideoThumbnailOptions).maxHeight
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun setProperty(index: Int, instance: Any, value: Any?) {
    when (index) {
      // Because the cast is to Int?, null is accepted and stored as-is, while a non-Int value
      // throws ClassCastException; any index other than 0 or 1 throws IndexOutOfBoundsException
      // with the index as its message.
      0 -> (instance as VideoThumbnailOptions).maxWidth = value as Int?
      1 -> (instance as VideoThumbnailOptions).maxHeight = value as Int?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
