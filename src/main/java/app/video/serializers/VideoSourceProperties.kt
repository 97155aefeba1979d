/*
 * Maps VideoSource's six fields to indexes 0 to 5 so they can be read and written generically. The
 * type entries for drm and metadata nest the descriptors from DRMOptionsProperties and
 * VideoMetadataProperties, so those values can be handled through their own accessors. The headers
 * entry is declared as a map from String to String. getProperty and setProperty branch in the same
 * order as the descriptor.
 */
package app.video.serializers

import android.net.Uri
import app.holder.TaggedHolder
import classtags.RecordTag
import descriptors.ClassDescriptor
import descriptors.PropertyAccessor
import descriptors.PropertyDescriptor
import descriptors.TypeArgument
import descriptors.Types
import expo.modules.video.enums.ContentType
import expo.modules.video.records.DRMOptions
import expo.modules.video.records.VideoMetadata
import expo.modules.video.records.VideoSource
import fields.ValueTag
import markers.Marker
import tags.Tag
import util.Kinds
import util.Lists

object VideoSourceProperties : PropertyAccessor {
  /**
   * The second argument to Types.of and Types.mapOf matches whether the setter's cast accepts
   * null: it is true for uri, drm, metadata and headers, and false for contentType.
   */
  @JvmField
  val descriptor = ClassDescriptor(
    VideoSource::class.java,
    arrayOf(
      Tag(26, TaggedHolder::class.java, Kinds.DEFAULT),
      Tag(26, RecordTag::class.java, Kinds.DEFAULT),
    ),
    arrayOf(
      PropertyDescriptor("uri", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.of(Uri::class.java, true, null), 0, this),
      PropertyDescriptor("drm", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.of(DRMOptions::class.java, true, DRMOptionsProperties.descriptor), 1, this),
      PropertyDescriptor("metadata", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.of(VideoMetadata::class.java, true, VideoMetadataProperties.descriptor), 2, this),
      PropertyDescriptor(
        "headers",
        arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)),
        Types.mapOf(Map::class.java, true, Lists.fromArray(arrayOf<TypeArgument>(Types.STRING, Types.STRING))),
        3,
        this,
      ),
      PropertyDescriptor("useCaching", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.BOOLEAN, 4, this),
      PropertyDescriptor("contentType", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.of(ContentType::class.java, false, null), 5, this),
    ),
    arrayOf(
      Marker(15), Marker(15), Marker(15), Marker(15),
    ),
  )

  override fun getProperty(index: Int, instance: Any) = when (index) {
    0 -> (instance as VideoSource).uri
    1 -> (instance as VideoSource).drm
    2 -> (instance as VideoSource).metadata
    3 -> (instance as VideoSource).headers
    4 -> (instance as VideoSource).useCaching
    5 -> (instance as VideoSource).contentType
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * The suppression covers the headers branch: because of type erasure, that cast only checks that
   * the value is a Map, so non-string keys or values are not detected at this point.
   */
  @Suppress("UNCHECKED_CAST")
  override fun setProperty(index: Int, instance: Any, value: Any?) {
    when (index) {
      0 -> (instance as VideoSource).uri = value as Uri?
      1 -> (instance as VideoSource).drm = value as DRMOptions?
      2 -> (instance as VideoSource).metadata = value as VideoMetadata?
      3 -> (instance as VideoSource).headers = value as Map<String, String>?
      4 -> (instance as VideoSource).useCaching = value as Boolean
      // useCaching and contentType use non-null casts, so passing null throws instead of clearing
      // the field.
      5 -> (instance as VideoSource).contentType = value as ContentType
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
