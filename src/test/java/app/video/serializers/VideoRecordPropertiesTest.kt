/*
 * Checks the property accessors and class descriptors of six video record types against one table
 * of cases. Each case pairs an accessor and its descriptor with a constructor, the expected
 * property names in index order and one sample value per index. The tests read the descriptors and
 * write and read every field through the accessor by index. They also probe nulls, out-of-range
 * indices and wrongly typed values.
 */
package app.video.serializers

import android.net.Uri
import classtags.RecordTag
import descriptors.ClassDescriptor
import descriptors.PropertyAccessor
import descriptors.Types
import expo.modules.video.enums.ContentType
import expo.modules.video.records.*
import fields.ValueTag
import media.VideoFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoRecordPropertiesTest {
  /**
   * names is space-separated in index order, and values[i] must be a valid value for property i,
   * so both must follow the descriptor's order.
   */
  private class Case(val acc: PropertyAccessor, val d: ClassDescriptor, val make: () -> Any, val names: String, val values: List<Any>)

  private val uri = Uri.parse("https://v.example/a.m3u8")
  private val cases = listOf(
    Case(VideoSizeProperties, VideoSizeProperties.descriptor, ::VideoSize, "width height", listOf(3, 4)),
    Case(VideoMetadataProperties, VideoMetadataProperties.descriptor, ::VideoMetadata, "title artist artwork", listOf("t", "a", uri)),
    Case(VideoThumbnailOptionsProperties, VideoThumbnailOptionsProperties.descriptor, ::VideoThumbnailOptions, "maxWidth maxHeight", listOf(5, 6)),
    Case(VideoSourceProperties, VideoSourceProperties.descriptor, ::VideoSource, "uri drm metadata headers useCaching contentType",
      listOf(uri, DRMOptions(), VideoMetadata(), mapOf("k" to "v"), true, ContentType.HLS)),
    Case(VideoTrackProperties, VideoTrackProperties.descriptor, ::VideoTrack,
      "id url size mimeType isSupported bitrate averageBitrate peakBitrate frameRate videoRange format",
      listOf("1", uri, VideoSize(), "video/avc", true, 7, 8, 9, 29.97f, VideoRange.HDR, VideoFormat("video/avc"))),
    Case(DRMOptionsProperties, DRMOptionsProperties.descriptor, ::DRMOptions, "licenseServer headers multiKey",
      listOf("https://lic.example", mapOf("a" to "b"), true)),
  )

  @Test
  fun descriptorsNameRecordsAndPropertiesInIndexOrder() {
    for (c in cases) {
      val record = c.make()
      // The record class is the exact class that the constructor builds.
      assertSame(record.javaClass, c.d.recordClass)
      assertTrue(c.d.tags.any { it.annotation == RecordTag::class.java })
      // Joining the names checks both the set of properties and their order.
      assertEquals(c.names, c.d.properties.joinToString(" ") { it.name })
      c.d.properties.forEachIndexed { i, p ->
        assertEquals(i, p.index)
        assertSame(c.acc, p.accessor)
        // Each property's type is the class of the value it holds.
        assertTrue(p.name, p.type.type.kotlin.javaObjectType.isInstance(c.values[i]))
      }
    }
    val source = VideoSourceProperties.descriptor.properties
    /**
     * Nested records point at their own descriptors: drm at DRMOptions and metadata at
     * VideoMetadata. The headers property is typed with two String arguments.
     */
    assertSame(DRMOptionsProperties.descriptor, source[1].type.descriptor)
    assertSame(VideoMetadataProperties.descriptor, source[2].type.descriptor)
    assertEquals(listOf(Types.STRING, Types.STRING), source[3].type.arguments)
    /**
     * The uri property carries a single ValueTag, while the track's format at index 10 carries
     * none.
     */
    assertEquals(ValueTag::class.java, source[0].tags.single().annotation)
    assertEquals(0, VideoTrackProperties.descriptor.properties[10].tags.size)
  }

  @Test
  fun everyFieldRoundTripsAndNullFollowsNullability() {
    for (c in cases) {
      val record = c.make()
      c.values.forEachIndexed { i, v ->
        c.acc.setProperty(i, record, v)
        // Each value is read straight back, so a getter and setter wired to different fields would
        // fail here.
        assertEquals(v, c.acc.getProperty(i, record))
      }
      c.d.properties.forEach { p ->
        if (p.type.nullable) {
          // Nullable properties accept null and read it back, while non-null ones refuse it with a
          // NullPointerException named after the property.
          c.acc.setProperty(p.index, record, null)
          assertNull(c.acc.getProperty(p.index, record))
        } else {
          assertThrows(p.name, NullPointerException::class.java) { c.acc.setProperty(p.index, record, null) }
        }
      }
    }
  }

  @Test
  fun badIndexAndWrongTypeThrow() {
    for (c in cases) {
      val record = c.make()
      val n = c.values.size
      // n is one past the last index. The exception message is just the offending index, both for
      // n and for -1.
      assertEquals("$n", assertThrows(IndexOutOfBoundsException::class.java) { c.acc.getProperty(n, record) }.message)
      assertEquals("-1", assertThrows(IndexOutOfBoundsException::class.java) { c.acc.setProperty(-1, record, 1) }.message)
      // A Long value is replaced by a String and any other value by 1L, so the argument never
      // matches the property's type.
      c.values.forEachIndexed { i, v ->
        assertThrows(ClassCastException::class.java) { c.acc.setProperty(i, record, if (v is Long) "" else 1L) }
      }
    }
  }
}
