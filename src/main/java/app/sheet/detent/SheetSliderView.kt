/*
 * Marks the view as important for accessibility so services always report it, and installs
 * AccessibilityDelegateHolder kind 1. The labels and both callbacks start null; SheetController
 * sets the callbacks through their generated setters.
 */
package app.sheet.detent

import android.content.Context
import android.view.View
import app.dispatch3.AccessibilityDelegateHolder

/** The sheet's grabber, exposed to accessibility services as an adjustable control. */
class SheetSliderView(context: Context) : View(context) {
  class AccessibilityLabels(val expandLabel: String?, val collapseLabel: String?)

  var accessibilityLabels: AccessibilityLabels? = null
  var onAccessibilityIncrement: (() -> Any?)? = null
  var onAccessibilityDecrement: (() -> Any?)? = null

  init {
    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    accessibilityDelegate = AccessibilityDelegateHolder(1, this)
  }
}
