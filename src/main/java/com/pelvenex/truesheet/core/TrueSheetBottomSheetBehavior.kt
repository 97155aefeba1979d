/*
 * Extends BottomSheetBehavior so user dragging through nested scrolling can be switched off. While
 * draggable is false, flings are refused, and upward pre-scrolls are not passed to the base
 * behavior unless a drag is already under way.
 */
package com.pelvenex.truesheet.core

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TrueSheetBottomSheetBehavior<V : View> : BottomSheetBehavior<V>() {
  var draggable: Boolean = true

  override fun onNestedPreFling(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    target: View,
    velocityX: Float,
    velocityY: Float,
  ): Boolean {
    // Returning false reports the fling as unconsumed, so the scrolling child handles it.
    if (!draggable) {
      return false
    }

    return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
  }

  override fun onNestedPreScroll(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    target: View,
    dx: Int,
    dy: Int,
    consumed: IntArray,
    type: Int,
  ) {
    // When draggable is false, ignore upward nested scrolls (dy > 0)
    // unless the sheet is already being dragged.
    if (!draggable && dy > 0 && state != BottomSheetBehavior.STATE_DRAGGING) {
      // Skipping super leaves consumed untouched, so the nested child scrolls instead of the
      // sheet.
      return
    }
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
  }
}
