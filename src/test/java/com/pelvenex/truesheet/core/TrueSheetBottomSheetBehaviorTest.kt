/*
 * Tests the bottom-sheet behavior's drag lock against nested flings and pre-scrolls, plus two
 * small helpers. scroll passes dy through onNestedPreScroll and returns the y amount the behavior
 * reports as consumed.
 */
package com.pelvenex.truesheet.core

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.expo.CallbackDispatcher
import app.statusbar.ActionRunnable
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrueSheetBottomSheetBehaviorTest {
  @Test
  fun dragLockKeepsFlingsAndUpwardScrollsFromTheSheet() {
    val ctx = RuntimeEnvironment.getApplication()
    val parent = CoordinatorLayout(ctx)
    val sheet = View(ctx).also { parent.addView(it) }
    val behavior = TrueSheetBottomSheetBehavior<View>()
    fun scroll(dy: Int) = IntArray(2).also { behavior.onNestedPreScroll(parent, sheet, sheet, 0, dy, it, 0) }[1]

    // While locked, the fling is not taken and a dy of 30 consumes nothing. A dy of -30 is
    // consumed in full and starts dragging, after which a dy of 30 is consumed too.
    behavior.draggable = false
    assertFalse(behavior.onNestedPreFling(parent, sheet, sheet, 0f, 500f))
    assertEquals(0, scroll(30))
    assertEquals(-30, scroll(-30))
    assertEquals(STATE_DRAGGING, behavior.state)
    assertEquals(30, scroll(30))

    // After the state is set back to 4 and the lock released, the fling is handled and a dy of 30
    // is consumed.
    behavior.state = 4
    behavior.draggable = true
    assertTrue(behavior.onNestedPreFling(parent, sheet, sheet, 0f, 500f))
    assertEquals(30, scroll(30))
  }

  @Test
  fun moduleAndViewManagerHelpers() {
    var resolved: Any? = null
    // The runnable is expected to resolve the promise with true.
    ActionRunnable(Promise { resolved = it }, true, 9).run()
    assertEquals(true, resolved)
    val detents = ReadableArray { listOf(0.5, -1.0)[it] }
    // Index 1 returns the second detent, -1.0, unchanged.
    assertEquals(-1.0, CallbackDispatcher(23, detents).invoke(1))
  }
}
