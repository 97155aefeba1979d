/*
 * Tests accessibility for the sheet detent slider and the delegate holder. The slider reports
 * itself as a SeekBar and offers labelled scroll forward and backward actions. Through
 * SheetController, those actions step TrueSheetView between detents or dismiss it. Mode 0 of
 * AccessibilityDelegateHolder names the EditText inside a TextInputLayout as the node's label.
 */
package app.dispatch3

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK
import android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD
import android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
import android.widget.EditText
import app.sheet.detent.SheetController
import app.sheet.detent.SheetSliderView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import truesheet.TrueSheetView

@RunWith(RobolectricTestRunner::class)
class AccessibilityDelegateHolderTest {
  private val ctx = RuntimeEnvironment.getApplication()
  private val slider = SheetSliderView(ctx)

  /**
   * Requires the node to report SeekBar, then reads the labels of the forward and backward
   * actions; single() fails if either action is missing or repeated.
   */
  private fun labels() = slider.createAccessibilityNodeInfo().let { info ->
    assertEquals("android.widget.SeekBar", info.className)
    listOf(ACTION_SCROLL_FORWARD, ACTION_SCROLL_BACKWARD).map { id -> info.actionList.single { it.id == id }.label }
  }

  @Test
  fun sliderStepsTheSheetThroughItsDetents() {
    assertEquals(listOf("Expand", "Collapse"), labels())
    slider.accessibilityLabels = SheetSliderView.AccessibilityLabels("Up", null)
    // A null custom label falls back to the default, so only the forward label changes.
    assertEquals(listOf("Up", "Collapse"), labels())

    val sheet = TrueSheetView().apply { detents = listOf(0.3, 0.6, 1.0); currentDetentIndex = 1 }
    val controller = SheetController(slider, sheet)
    fun act(action: Int) = assertTrue(slider.performAccessibilityAction(action, null))
    // Starting at index 1 of three detents, two forward steps stop at the last index, 2.
    act(ACTION_SCROLL_FORWARD)
    act(ACTION_SCROLL_FORWARD)
    assertEquals(2, sheet.currentDetentIndex)
    act(ACTION_SCROLL_BACKWARD)
    act(ACTION_SCROLL_BACKWARD)
    assertEquals(0, sheet.currentDetentIndex)
    sheet.dismissible = false
    // At the lowest detent, a backward step on a sheet that cannot be dismissed changes nothing,
    // though the action still reports handled.
    act(ACTION_SCROLL_BACKWARD)
    assertFalse(sheet.dismissed)
    sheet.dismissible = true
    // Once dismissible, the same step dismisses the sheet with animation and leaves the index at
    // 0.
    act(ACTION_SCROLL_BACKWARD)
    assertTrue(sheet.dismissed && sheet.dismissAnimated)
    assertEquals(0, sheet.currentDetentIndex)

    controller.delegate = null
    // With no delegate, scrolling is still reported as handled but moves nothing, while a click is
    // not handled.
    act(ACTION_SCROLL_FORWARD)
    assertEquals(0, sheet.currentDetentIndex)
    assertFalse(slider.performAccessibilityAction(ACTION_CLICK, null))
  }

  @Test
  fun modeZeroLabelsByTheEditText() {
    val layout = TextInputLayout(ctx)
    val delegate = AccessibilityDelegateHolder(0, LabeledInputDelegate(layout))
    var labeled: View? = null
    // Overrides setLabeledBy to record the label view instead of linking it to a real node.
    val info = object : AccessibilityNodeInfo() {
      override fun setLabeledBy(label: View?) { labeled = label }
    }
    delegate.onInitializeAccessibilityNodeInfo(View(ctx), info)
    assertNull(labeled)
    val edit = EditText(ctx).also { layout.addView(it) }
    // Mode 0 sets a label only once the layout contains an EditText, and then uses that EditText.
    delegate.onInitializeAccessibilityNodeInfo(View(ctx), info)
    assertSame(edit, labeled)
    assertFalse(delegate.performAccessibilityAction(View(ctx), ACTION_SCROLL_FORWARD, null))
  }
}
