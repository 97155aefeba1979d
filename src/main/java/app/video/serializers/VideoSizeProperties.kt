/*
 * Exposes VideoSize's width and height as indexed properties 0 and 1: the descriptor declares both
 * as non-null Int values, and the two methods read or write them through that index.
 */
package app.video.serializers

import classtags.RecordTag
import descriptors.ClassDescriptor
import descriptors.PropertyAccessor
import descriptors.PropertyDescriptor
import descriptors.Types
import expo.modules.video.records.VideoSize
import fields.ValueTag
import markers.Marker
import tags.Tag
import util.Kinds

object VideoSizeProperties : PropertyAccessor {
  @JvmField
  val descriptor = ClassDescriptor(
    VideoSize::class.java,
    arrayOf(Tag(26, RecordTag::class.java, Kinds.DEFAULT)),
    arrayOf(
      PropertyDescriptor("width", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.INT, 0, this),
      PropertyDescriptor("height", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.INT, 1, this),
    ),
    arrayOf(
      Marker(15), Marker(15), Marker(15),
      Marker(15), Marker(15), Marker(15),
    ),
  )

  override fun getProperty(index: Int, instance: Any) = when (index) {
    0 -> (instance as VideoSize).width
    1 -> (instance as VideoSize).height
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun setProperty(index: Int, instance: Any, value: Any?) {
    when (index) {
      // The cast is to non-null Int, so passing null or a boxed value of another type throws;
      // callers must pass an Int here and for height.
      0 -> (instance as VideoSize).width = value as Int
      1 -> (instance as VideoSize).height = value as Int
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
