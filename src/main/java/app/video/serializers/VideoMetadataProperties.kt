/*
 * Describes the three nullable fields of VideoMetadata as indexed properties, and reads or writes
 * those fields by index. The descriptor lists title, artist and artwork at positions 0 to 2.
 * getProperty and setProperty switch on the same numbers, so a caller can find a property in the
 * descriptor and pass its index to either method.
 */
package app.video.serializers

import android.net.Uri
import classtags.RecordTag
import descriptors.ClassDescriptor
import descriptors.PropertyAccessor
import descriptors.PropertyDescriptor
import descriptors.Shared
import descriptors.Types
import expo.modules.video.records.VideoMetadata
import fields.ValueTag
import tags.Tag
import util.Kinds

object VideoMetadataProperties : PropertyAccessor {
  @JvmField
  val descriptor = ClassDescriptor(
    VideoMetadata::class.java,
    arrayOf(Tag(26, RecordTag::class.java, Kinds.DEFAULT)),
    arrayOf(
      PropertyDescriptor("title", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.STRING_NULLABLE, 0, this),
      PropertyDescriptor("artist", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.STRING_NULLABLE, 1, this),
      PropertyDescriptor("artwork", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.of(Uri::class.java, true, null), 2, this),
    ),
    Shared.annotations,
  )

  override fun getProperty(index: Int, instance: Any) = when (index) {
    0 -> (instance as VideoMetadata).title
    1 -> (instance as VideoMetadata).artist
    2 -> (instance as VideoMetadata).artwork
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun setProperty(index: Int, instance: Any, value: Any?) {
    when (index) {
      0 -> (instance as VideoMetadata).title = value as String?
      1 -> (instance as VideoMetadata).artist = value as String?
      2 -> (instance as VideoMetadata).artwork = value as Uri?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
