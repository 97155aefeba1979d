/*
 * Adjusts a view's accessibility node and actions according to mode. Mode 0 labels the node by the
 * edit text of a LabeledInputDelegate's layout. Any other mode treats the source as a
 * SheetSliderView: it advertises scroll forward and backward actions and reports the node as a
 * SeekBar. Those actions are routed to the slider only when mode is exactly 1.
 */
package app.dispatch3

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.sheet.detent.SheetSliderView

/**
 * mode picks the branch and fixes the runtime type that source must have, so a mismatched source
 * throws ClassCastException at the cast.
 */
public class AccessibilityDelegateHolder(val mode: Int, val source: Any?) :
  View.AccessibilityDelegate() {
  override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(host, info)

    when (mode) {
      0 -> {
        // Label the node by the layout's edit text, if there is one.
        val editText = (source as LabeledInputDelegate).textInputLayout.editText
        // A layout with no edit text leaves the node without a label rather than failing.
        if (editText != null) {
          info.setLabeledBy(editText)
        }
      }
      else -> {
        val view = source as SheetSliderView

        // Expose scroll forward/backward with custom labels, falling back to defaults.
        info.addAction(
          AccessibilityNodeInfo.AccessibilityAction(
            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD,
            view.accessibilityLabels?.expandLabel ?: "Expand",
          )
        )

        info.addAction(
          AccessibilityNodeInfo.AccessibilityAction(
            AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD,
            view.accessibilityLabels?.collapseLabel ?: "Collapse",
          )
        )

        // Present the node to screen readers as a SeekBar
        info.className = "android.widget.SeekBar"
      }
    }
  }

  override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
    return when (mode) {
      1 -> {
        val view = source as SheetSliderView
        // Forward maps to the increment callback and backward to the decrement callback. Both
        // count as handled even when the callback is null, so the default delegate never sees
        // them.
        when (action) {
          AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
            view.onAccessibilityIncrement?.invoke()
            true
          }
          AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
            view.onAccessibilityDecrement?.invoke()
            true
          }
          else -> {
            super.performAccessibilityAction(host, action, args)
          }
        }
      }
      else -> {
        super.performAccessibilityAction(host, action, args)
      }
    }
  }
}
