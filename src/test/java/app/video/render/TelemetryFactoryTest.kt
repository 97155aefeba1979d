/*
 * Pins the behaviour of the TelemetryFactory roles. Role 1 quotes header values, role 2 copies
 * collections into counting bags, and roles 26 and 27 turn a subtitle Cue into a Bundle and back.
 * Role 5, loadPackageData and createExtractors are checked on their own. apply takes and returns
 * Any, so each result is cast to the type that its role produces.
 */
package app.video.render

import android.content.pm.*
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import collect.Bag
import collect.BagEntry
import collect.RegularBag
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import parsing.TimedSample
import subtitle.*
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class TelemetryFactoryTest {
  private fun f(role: Int, v: Any?) = TelemetryFactory(role).apply(v)

  // A changeable bag, as a caller may hand in: it is neither an ImmutableBag nor a RegularBag.
  private class ListBag(vararg e: Any) : java.util.AbstractCollection<Any>(), Bag {
    private val items = e.toList()
    override val size get() = items.size
    override fun iterator() = items.toMutableList().iterator()
    override fun elementSet() = items.toMutableSet()
    // Counts each distinct element by scanning the list, keeping first-seen order.
    override fun entries() = items.distinct().map { x -> BagEntry(x, items.count { it == x }) }
  }

  @Test
  fun quotesHeaderValuesAndCopiesBags() {
    assertEquals("gzip", f(1, "gzip"))
    // A plain token stays bare, but an empty value must be quoted as "" to stay visible.
    assertEquals("\"\"", f(1, ""))
    // The space forces quoting, and inside the quotes the quote, the backslash and the carriage
    // return each gain a backslash in front.
    assertEquals("\"a b\\\"\\\\\\\r\"", f(1, "a b\"\\\r"))
    val bag = f(2, listOf("a", "b", "a")) as RegularBag
    // Duplicates are counted rather than repeated: "a" twice and "b" once.
    assertEquals(listOf(2, 1), bag.entries().map { it.count() })
    // A RegularBag comes back as the same instance and an empty list as the shared EMPTY bag,
    // while any other Bag is copied.
    assertSame(bag, f(2, bag))
    assertSame(RegularBag.EMPTY, f(2, emptyList<Any>()))
    val copy = f(2, ListBag("a", "b", "a")) as RegularBag
    assertEquals(listOf("a" to 2, "b" to 1), copy.entries().map { it.element to it.count() })
  }

  @Test
  fun cueRoundTripsThroughItsBundle() {
    val text = SpannableString("hello")
    text.setSpan(LabelSpan("l", 1), 0, 1, 0)
    text.setSpan(MarkSpan(1, 2, 3), 1, 2, 0)
    text.setSpan(HorizontalSpan(), 2, 3, 0)
    text.setSpan(NamedSpan("v"), 3, 4, 0)
    val cue = Cue(text, Layout.Alignment.ALIGN_CENTER, null, null, 0.5f, 1, 2, 0.3f, 1, 2, 0.1f,
      0.8f, 0.2f, true, 7, 1, 15f, 3)
    // Role 26 writes the cue into a Bundle and role 27 reads it back, so every value asserted
    // below survives both steps.
    val back = f(27, f(26, cue)) as Cue
    val spans = (back.text as SpannableString).getSpans(0, 5, Any::class.java)
    // Each span type keeps its own field across the round trip, and the spans are read back in
    // text order.
    assertEquals(listOf("l", 3, true, "v"), listOf((spans[0] as LabelSpan).label, (spans[1] as MarkSpan).position,
      spans[2] is HorizontalSpan, (spans[3] as NamedSpan).name))
    assertEquals(listOf(Layout.Alignment.ALIGN_CENTER, 0.5f, 1, 2, 0.3f, 1, 2, 0.1f, 0.8f, 0.2f, true, 7, 1, 15f, 3),
      with(back) { listOf(textAlignment, line, lineType, lineAnchor, position, positionAnchor, textSizeType,
        textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees, zIndex) })
  }

  @Test
  fun cueFallsBackForHalfPairsAndBitmapClearsText() {
    val png = ByteArrayOutputStream().also {
      Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()
    val b = Bundle().apply {
      // The line is set without its line type, and the text-size type without a text size, so each
      // half pair falls back to its unset value.
      putCharSequence(Cue.KEY_TEXT, "t"); putFloat(Cue.KEY_LINE, 1f); putInt(Cue.KEY_TEXT_SIZE_TYPE, 1)
      putByteArray(Cue.KEY_BITMAP_BYTES, png); putBoolean(Cue.KEY_WINDOW_COLOR_SET, true)
    }
    val cue = f(27, b) as Cue
    // A bitmap in the bundle wins over text, leaving the text null.
    assertNull(cue.text)
    assertNotNull(cue.bitmap)
    // The unset values are -Float.MAX_VALUE and Int.MIN_VALUE. The window colour defaults to
    // -16777216, which is 0xFF000000, and the colour-set flag reads false even though the bundle
    // holds true.
    assertEquals(listOf(-Float.MAX_VALUE, Int.MIN_VALUE, -Float.MAX_VALUE, Int.MIN_VALUE, -16777216, false, 0f, 0),
      with(cue) { listOf(line, lineType, textSize, textSizeType, windowColor, windowColorSet, shearDegrees, zIndex) })
  }

  @Test
  fun sampleTimePackageDataAndExtractors() {
    // Role 5 maps the time one above Long.MIN_VALUE to 0 and passes other times, such as -5,
    // through unchanged.
    assertEquals(0L, f(5, TimedSample(-9223372036854775807L)))
    assertEquals(-5L, f(5, TimedSample(-5L)))
    val ctx = RuntimeEnvironment.getApplication()
    fun d(r: Int) = TelemetryFactory(r).loadPackageData(ctx)
    assertTrue(d(11) is PackageInfo && d(3) is ApplicationInfo && d(13) is String)
    // With no context there is nothing to load, so null comes back.
    assertNull(TelemetryFactory(12).loadPackageData(null))
    // Role 0 puts a ParserExtractor with flags 16 first, and role 1 puts a ContainerExtractor
    // first.
    assertEquals(16, (TelemetryFactory(0).createExtractors()[0] as ParserExtractor).flags)
    assertTrue(TelemetryFactory(1).createExtractors()[0] is container.ContainerExtractor)
  }
}
