/*
 * Gives generic index-based access to VideoTrack's eleven fields, numbered 0 to 10 in the
 * descriptor and in both accessor methods. Each descriptor entry pairs a field name with its value
 * type and index. getProperty and setProperty switch on that index, cast the instance to
 * VideoTrack, and read or assign the field. In this code only the shared numbers tie the three
 * listings together, so adding or reordering a field means changing all three at once.
 */
package app.video.serializers

import android.net.Uri
import app.holder.TaggedHolder
import classtags.RecordTag
import descriptors.ClassDescriptor
import descriptors.PropertyAccessor
import descriptors.PropertyDescriptor
import descriptors.Shared
import descriptors.Types
import expo.modules.video.records.VideoRange
import expo.modules.video.records.VideoSize
import expo.modules.video.records.VideoTrack
import fields.ValueTag
import media.VideoFormat
import tags.Tag
import util.Kinds

object VideoTrackProperties : PropertyAccessor {
  /**
   * format is the only entry whose tags come from Shared.tags instead of a ValueTag array built in
   * place.
   */
  @JvmField
  val descriptor = ClassDescriptor(
    VideoTrack::class.java,
    arrayOf(
      Tag(26, TaggedHolder::class.java, Kinds.DEFAULT),
      Tag(26, RecordTag::class.java, Kinds.DEFAULT),
    ),
    arrayOf(
      PropertyDescriptor("id", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.STRING, 0, this),
      PropertyDescriptor("url", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.of(Uri::class.java, true, null), 1, this),
      PropertyDescriptor("size", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.of(VideoSize::class.java, false, null), 2, this),
      PropertyDescriptor("mimeType", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.STRING_NULLABLE, 3, this),
      PropertyDescriptor("isSupported", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.BOOLEAN, 4, this),
      PropertyDescriptor("bitrate", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.INT_NULLABLE, 5, this),
      PropertyDescriptor("averageBitrate", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.INT_NULLABLE, 6, this),
      PropertyDescriptor("peakBitrate", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.INT_NULLABLE, 7, this),
      PropertyDescriptor("frameRate", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.FLOAT_NULLABLE, 8, this),
      PropertyDescriptor("videoRange", arrayOf(Tag(26, ValueTag::class.java, Kinds.DEFAULT)), Types.of(VideoRange::class.java, false, null), 9, this),
      PropertyDescriptor("format", Shared.tags, Types.of(VideoFormat::class.java, true, null), 10, this),
    ),
    Shared.annotations,
  )

  /**
   * The when expression yields Any?, which boxes isSupported, the Int counts and frameRate; an
   * index outside 0..10 throws IndexOutOfBoundsException.
   */
  override fun getProperty(index: Int, instance: Any) = when (index) {
    0 -> (instance as VideoTrack).id
    1 -> (instance as VideoTrack).url
    2 -> (instance as VideoTrack).size
    3 -> (instance as VideoTrack).mimeType
    4 -> (instance as VideoTrack).isSupported
    5 -> (instance as VideoTrack).bitrate
    6 -> (instance as VideoTrack).averageBitrate
    7 -> (instance as VideoTrack).peakBitrate
    8 -> (instance as VideoTrack).frameRate
    9 -> (instance as VideoTrack).videoRange
    10 -> (instance as VideoTrack).format
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun setProperty(index: Int, instance: Any, value: Any?) {
    when (index) {
      // id, size, isSupported and videoRange are cast to non-null types, so passing null for them
      // throws; every other field accepts null.
      0 -> (instance as VideoTrack).id = value as String
      1 -> (instance as VideoTrack).url = value as Uri?
      2 -> (instance as VideoTrack).size = value as VideoSize
      3 -> (instance as VideoTrack).mimeType = value as String?
      4 -> (instance as VideoTrack).isSupported = value as Boolean
      // Numbers are not converted: the bitrate fields need a boxed Int and frameRate needs a
      // Float, so a Long such as 5000 or a Double such as 29.97 throws ClassCastException.
      5 -> (instance as VideoTrack).bitrate = value as Int?
      6 -> (instance as VideoTrack).averageBitrate = value as Int?
      7 -> (instance as VideoTrack).peakBitrate = value as Int?
      8 -> (instance as VideoTrack).frameRate = value as Float?
      9 -> (instance as VideoTrack).videoRange = value as VideoRange
      10 -> (instance as VideoTrack).format = value as VideoFormat?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }
}
