/*
 * Pins the sheet's detent arithmetic against a TrueSheetView with fixed screen and inset sizes. It
 * covers how a fraction, or the values -1 and -2, becomes a pixel height. It also covers how an
 * index becomes a top offset and how a sheet position interpolates between neighbouring detents.
 * The calculator reads every size from the sheet on each call, so the tests change sheet fields
 * between assertions, and the order of those changes matters.
 */
package app.sheet.detent

import android.content.res.Resources
import com.facebook.react.uimanager.ThemedReactContextBase
import logging.SheetLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import truesheet.DetentState
import truesheet.TrueSheetView

@RunWith(RobolectricTestRunner::class)
class DetentCalculatorTest {
  private val sheet = TrueSheetView().apply { screenHeight = 1600; contentBottomInset = 40 }
  private val calc = DetentCalculator(ThemedReactContextBase(RuntimeEnvironment.getApplication())).also { it.sheetView = sheet }

  private fun at(y: Int) = calc.interpolateDetent(y)!!.let { Triple(it.fromIndex, it.toIndex, it.progress) }

  @Test
  fun resolvesHeights() {
    // 0.5 × 1600 plus the 40 bottom inset gives 840.
    assertEquals(840, calc.resolveDetentHeight(0.5, false))
    sheet.contentHeight = 500; sheet.headerHeight = 60
    // -1.0 sums the content and header heights with the inset: 500 + 60 + 40 = 600.
    assertEquals(600, calc.resolveDetentHeight(-1.0, false))
    sheet.footerHeight = 20; sheet.peekContentHeight = 100
    // -2.0 leaves out the content height and sums header, footer and peek content: 60 + 20 + 100 +
    // 40 = 220.
    assertEquals(220, calc.resolveDetentHeight(-2.0, false))
    sheet.headerHeight = 0; sheet.footerHeight = 0; sheet.peekContentHeight = 0
    val dp150 = (150 * Resources.getSystem().displayMetrics.density).toInt()
    // With header, footer and peek all zero, -2.0 falls back to 150 dp plus the inset.
    assertEquals(dp150 + 40, calc.resolveDetentHeight(-2.0, false))
    sheet.keyboardInset = 300
    // With the keyboard flag, 800 + 40 + 300 gives 1140. At 1.0 the result stays at 1640, so the
    // keyboard inset adds nothing there.
    assertEquals(1140, calc.resolveDetentHeight(0.5, true))
    assertEquals(1640, calc.resolveDetentHeight(1.0, true))
    sheet.maxContentHeight = 700
    // maxContentHeight caps the 840 computed for 0.5 down to 700.
    assertEquals(700, calc.resolveDetentHeight(0.5, false))
    // Zero, values above one, and negatives other than -1 and -2 are all rejected, with the
    // fraction quoted in the message.
    for (bad in listOf(0.0, 1.5, -3.0)) {
      val e = runCatching { calc.resolveDetentHeight(bad, false) }.exceptionOrNull()
      assertTrue(e is IllegalArgumentException)
      assertEquals("TrueSheet: detent fraction ($bad) must be between 0 and 1", e!!.message)
    }
  }

  @Test
  fun offsetsAndProgress() {
    SheetLogger.warnings.clear()
    sheet.realScreenHeight = 2000; sheet.topInset = 100; sheet.screenHeight = 2000; sheet.contentBottomInset = 100
    sheet.detents = listOf(1.0, 0.5, 0.3)
    // The full detent stops at the 100 top inset. An out-of-range index returns the real screen
    // height and logs one warning naming the valid range.
    assertEquals(100, calc.getDetentOffset(0))
    assertEquals(2000, calc.getDetentOffset(5))
    assertEquals(listOf("TrueSheet: Detent index (5) is out of bounds (0..2)"), SheetLogger.warnings)

    sheet.contentBottomInset = 0
    sheet.detents = listOf(0.3)
    // A single 0.3 detent is 600 high, so its offset is 1400. Starting from closed at 2000,
    // position 1700 is (2000 − 1700) / 600 = 0.5 of the way. Anything above 1400 clamps to index 0
    // with no progress.
    assertEquals(Triple(-1, 0, 0.5f), at(1700))
    assertEquals(Triple(0, 0, 0f), at(1000))
    sheet.detents = listOf(0.3, 0.6)
    // Detents at 1400 and 800 put 1100 halfway between indices 0 and 1. Position 500 is past the
    // top detent and clamps there.
    assertEquals(Triple(0, 1, 0.5f), at(1100))
    assertEquals(Triple(1, 1, 0f), at(500))
    sheet.detents = null
    assertNull(calc.interpolateDetent(100))
    assertEquals(emptyList<Any>(), calc.getDetents())
  }

  @Test
  fun fractionsKeysAndStateMap() {
    sheet.detents = listOf(0.25)
    assertEquals(0.25f, calc.getDetentFraction(0))
    assertEquals(0f, calc.getDetentFraction(1))
    assertEquals(4, calc.findDetentKey(0))
    sheet.detents = listOf(0.2, 0.5)
    assertEquals(6, calc.findDetentKey(1))
    sheet.detents = listOf(0.2, 0.5, 0.8)
    assertEquals(3, calc.findDetentKey(2))
    sheet.detents = listOf(0.2, 0.5, 0.8, 1.0)
    assertEquals(5, calc.findDetentKey(0))

    // DetentStateMap has one slot per DetentState, holding 1, 0 and 2 in enum order.
    val map = DetentStateMap.`$SwitchMap$truesheet$DetentState`
    assertEquals(DetentState.values().size, map.size)
    assertEquals(listOf(1, 0, 2), map.toList())
  }
}
