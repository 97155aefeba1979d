/*
 * Tests PeriodicTask kinds that share static state in FrameStats and DecoderCache. Kind 9 settles
 * a frame statistics window and reposts itself every 2000 ms. Kind 10 sweeps idle decoder slots
 * every 10000 ms. Kinds 2, 7 and 1 restore input focus, record the main thread id and log a
 * loading marker. Robolectric's clock stands still, so each repost time can be checked exactly as
 * now plus the delay.
 */
package app.dispatch

import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.widget.EditText
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import decoding.CacheSlot
import decoding.DecoderCache
import decoding.DecoderPool
import decoding.FrameStats
import decoding.PooledDecoder
import input.FocusState
import io.sentry.android.core.internal.util.AndroidThreadChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import requests.ImageRequestKey
import textinput.FocusableEditText
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.Date

// Instrumented so that the task's System.currentTimeMillis reads Robolectric's clock, which stands still.
@Config(instrumentedPackages = ["app.dispatch.PeriodicTask"])
@RunWith(RobolectricTestRunner::class)
class PeriodicTaskTest {
  private val key = ImageRequestKey()
  /**
   * FrameStats.handler is a lazy value, so reading it here creates it on first use.
   */
  private val handler get() = FrameStats.handler.value

  @Before
  fun reset() {
    // Clears earlier posts and the static maps, so the repost checks see only this test's work.
    handler.removeCallbacksAndMessages(null)
    FrameStats.pendingAdjustments.clear()
    FrameStats.adjustments.clear()
    DecoderCache.slots.clear()
  }

  /**
   * Passes only if the task is queued and the next main looper task is due exactly delay ms after
   * now.
   */
  private fun assertReposted(task: Runnable, delay: Long) {
    assertTrue(handler.hasCallbacks(task))
    assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + delay), shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
  }

  /**
   * Seeds a pending adjustment of 3 for the key and the three frame counters, then runs kind 9.
   * The counters must come back as zero, and the pending entry may stay only when the window was
   * empty. It returns the adjustment applied for the key, if any.
   */
  private fun pass(fast: Int, slow: Int, frozen: Int): Int? {
    FrameStats.adjustments.clear()
    FrameStats.pendingAdjustments[key] = 3
    FrameStats.fastFrames.set(fast)
    FrameStats.slowFrames.set(slow)
    FrameStats.frozenFrames.set(frozen)
    PeriodicTask(9).run()
    assertEquals(0, FrameStats.fastFrames.get() + FrameStats.slowFrames.get() + FrameStats.frozenFrames.get())
    assertEquals(fast + slow + frozen == 0, FrameStats.pendingAdjustments.isNotEmpty())
    return FrameStats.adjustments[key]
  }

  @Test
  fun frameStatsUndoOrApplyPendingAdjustmentsAndRepost() {
    // Windows of 100 frames: 26 slow or 11 frozen reverse the adjustment to -3, while 25 slow with
    // 10 frozen apply nothing. 98 fast does not apply it but 99 fast applies +3. An empty window
    // applies nothing and keeps the pending entry.
    assertEquals(-3, pass(74, 26, 0))
    assertEquals(-3, pass(89, 0, 11))
    assertNull(pass(65, 25, 10))
    assertNull(pass(98, 2, 0))
    assertEquals(3, pass(99, 1, 0))
    assertNull(pass(0, 0, 0))
    assertReposted(FrameStats.statsTask, 2000)
  }

  @Test
  fun sweepClosesAndRemovesSlotsUnusedForTenSeconds() {
    val closed = mutableListOf<String>()
    // Each slot holds a pool of two decoders with active index 1. Its last-used date is backdated
    // by age ms and the slot is registered under its name.
    fun slot(name: String, age: Long) = CacheSlot(DecoderPool().apply {
      activeIndex = 1
      decoders[0] = PooledDecoder { closed += "$name.0" }
      decoders[1] = PooledDecoder { closed += "$name.1" }
    }, Date(ShadowSystem.currentTimeMillis() - age)).also { DecoderCache.slots[name] = it }
    val old = slot("old", 10001)
    val edge = slot("edge", 10000)
    slot("new", 0)
    // Ages 10001, 10000 and 0 ms show that only slots older than 10000 ms are swept. The edge slot
    // stays untouched.
    PeriodicTask(10).run()
    assertEquals(listOf("old.0", "old.1"), closed.sorted())
    assertTrue(old.pool.decoders.isEmpty())
    // A swept pool loses its decoders and is left with active index -1.
    assertEquals(-1, old.pool.activeIndex)
    assertEquals(setOf("edge", "new"), DecoderCache.slots.keys)
    assertEquals(1, edge.pool.activeIndex)
    assertReposted(FrameStats.cleanupTask, 10000)
  }

  @Test
  fun focusThreadIdMarkerAndTheOtherKinds() {
    val context = RuntimeEnvironment.getApplication()
    val focusable = FocusableEditText(context)
    FocusState.focusedInput = WeakReference(focusable)
    // Kind 2 calls the focusable input's own restore method once, gives a plain EditText real
    // focus, and does nothing when the reference is empty.
    PeriodicTask(2).run()
    assertEquals(1, focusable.focusRestores)
    val plain = EditText(context)
    FocusState.focusedInput = WeakReference(plain)
    PeriodicTask(2).run()
    assertTrue(plain.isFocused)
    FocusState.focusedInput = WeakReference(null)
    PeriodicTask(2).run()

    AndroidThreadChecker.mainThreadId = 0
    PeriodicTask(7).run()
    // Kind 7 records the calling thread's id as the main thread id.
    assertEquals(Process.myTid(), AndroidThreadChecker.mainThreadId)

    val markers = mutableListOf<Pair<ReactMarkerConstants, Int>>()
    ReactMarker.addListener { name, _, instance -> markers += name to instance }
    PeriodicTask(1).run()
    // Kind 1 logs the bridgeless loading end marker once, with instance key 1.
    assertEquals(listOf(ReactMarkerConstants.REACT_BRIDGELESS_LOADING_END to 1), markers)

    // With no setup, kinds 4 and 6 end in a NullPointerException.
    listOf(4, 6).forEach { assertThrows(NullPointerException::class.java) { PeriodicTask(it).run() } }
  }
}
