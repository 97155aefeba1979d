/*
 * Tests SwitchRunnable, which runs one action picked by an integer kind against a target. Kind 2
 * steps every spring animation registered on the shared static animation handler by one frame. The
 * frame time is scaled by the duration scale, and pending positions, delayed starts and end
 * requests are applied along the way. The other kinds cover a one-shot pending runnable, emoji
 * font load failures, process lifecycle events, timer manager idling, cache file sweeping,
 * executor tasks, watchdog reset and frame metrics reset. Robolectric's frozen clock makes each
 * frame's elapsed time exactly what the test sets.
 */
package app.dispatch3

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.util.SparseIntArray
import androidx.core.app.FrameMetricsAggregator
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.FontRequestMetadataLoader
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle
import app.dynamics.PhysicsAnimation
import app.headless.TimerManagerRegistry
import app.metrics.FrameMetricsHolder
import app.shared.SharedHolder
import app.tasks.PlaceholderTask
import com.facebook.react.modules.core.JavaTimerManager
import io.sentry.CleanupReference
import io.sentry.util.LazyEvaluator
import loading.LoadCallback
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.ScheduledThreadPoolExecutor

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {
  private val handler = PhysicsAnimation.animationHandler()
  private val now get() = SystemClock.uptimeMillis()

  @Before
  fun reset() {
    // The handler is static, so its lists, scale and dirty flag are reset before every test.
    handler.animations.clear()
    handler.delayedStartTimes.clear()
    handler.durationScale = 1f
    handler.listDirty = false
  }

  /**
   * Registers the animation with no delay and backdates its last frame by ms. A single kind 2 run
   * then advances it by exactly that much elapsed time.
   */
  private fun step(anim: PhysicsAnimation, ms: Long, scale: Float = 1f) {
    reset()
    handler.addAnimationFrameCallback(anim, 0)
    handler.durationScale = scale
    anim.lastFrameTime = now - ms
    SwitchRunnable(2, handler).run()
  }

  private fun spring() = PhysicsAnimation.Spring(100.0)

  // A spring runs to its target, then frames stop.
  @Test
  fun springAnimatesToItsTarget() {
    val values = ArrayList<Float>()
    val anim = PhysicsAnimation(spring()) { values.add(it) }
    // Starting registers the animation and attaches a duration scale listener. Finishing removes
    // both and requests no further frame.
    anim.start()
    assertTrue(handler.durationScaleHolder.listener != null)
    val looper = shadowOf(Looper.getMainLooper())
    var frames = 0
    // Idles 16 ms frames until the spring stops, capped at 300 frames.
    while (anim.running && frames++ < 300) looper.idleFor(Duration.ofMillis(16))
    assertFalse(anim.running)
    assertEquals(100f, values.last())
    assertTrue(values.size > 3 && values[2] > 0f)
    assertTrue(handler.animations.isEmpty())
    assertNull(handler.durationScaleHolder.listener)
    // No further frame is requested.
    assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
  }

  @Test
  fun frameStepRules() {
    val scaled = PhysicsAnimation(spring())
    // 32 ms at scale 2 gives the same value as an unscaled 16 ms step, so elapsed time is divided
    // by the scale.
    step(scaled, 32, 2f)
    assertEquals(spring().updateValues(0f, 0.0, 16).value, scaled.value)

    val instant = PhysicsAnimation(spring())
    // A scale of 0 jumps straight to the target, 100, and unregisters the animation.
    step(instant, 16, 0f)
    assertEquals(100f, instant.value)
    assertTrue(handler.animations.isEmpty())

    val split = PhysicsAnimation(spring())
    split.pendingPosition = 50f
    // A 17 ms frame with a pending position is split into two 8 ms halves, the second toward 50.
    // The pending position is then reset to Float.MAX_VALUE.
    step(split, 17)
    val mid = spring().updateValues(0f, 0.0, 8)
    assertEquals(PhysicsAnimation.Spring(50.0).updateValues(mid.value, mid.velocity.toDouble(), 8).value, split.value)
    assertEquals(Float.MAX_VALUE, split.pendingPosition)

    val clamped = PhysicsAnimation(PhysicsAnimation.Spring(100.0, 1500.0, 1.0))
    clamped.maxValue = 10f
    // The value is capped at maxValue 10.
    step(clamped, 100)
    assertEquals(10f, clamped.value)

    val delayed = PhysicsAnimation(spring())
    step(delayed, 0)
    // A start time equal to now still counts as not started, so the value stays 0. One ms earlier
    // lets it move and clears the entry.
    handler.delayedStartTimes[delayed] = now
    delayed.lastFrameTime = now - 16
    SwitchRunnable(2, handler).run()
    assertEquals(0f, delayed.value)
    handler.delayedStartTimes[delayed] = now - 1
    SwitchRunnable(2, handler).run()
    assertTrue(delayed.value > 0f)
    assertFalse(handler.delayedStartTimes.containsKey(delayed))

    val skipped = PhysicsAnimation(spring())
    skipped.endRequested = true
    skipped.pendingPosition = 40f
    // An end request with a pending position jumps to 40 and clears the request.
    step(skipped, 16)
    assertEquals(40f, skipped.value)
    assertFalse(skipped.endRequested)
  }

  @Test
  fun pendingActionRunsOnce() {
    var runs = 0
    val owner = androidx.activity.PendingRunnableHolder()
    owner.pending = Runnable { runs++ }
    // Kind 3 runs the pending runnable and clears it, so the second run does nothing.
    SwitchRunnable(3, owner).run()
    SwitchRunnable(3, owner).run()
    assertEquals(1, runs)
  }

  @Test
  fun emojiLoadFailures() {
    val app = RuntimeEnvironment.getApplication()
    for ((info, message) in listOf(
      FontsContractCompat.FontInfo(null, 3) to "fetchFonts result is not OK. (3)",
      FontsContractCompat.FontInfo(Uri.fromFile(File("/none")), 0) to "Unable to open file.",
    )) {
      var failure: Throwable? = null
      val loader = FontRequestMetadataLoader(app, info)
      // An inline executor makes the load finish before load() returns.
      loader.executor = java.util.concurrent.Executor { it.run() }
      loader.load(object : LoadCallback() {
        override fun onLoaded(metadataRepo: Any?) {}
        override fun onFailed(throwable: Throwable?) { failure = throwable }
      })
      // A non-OK result code 3 and an unreadable file give these messages. Either way the callback
      // and executor are cleared afterwards.
      assertEquals(message, failure!!.message)
      assertNull(loader.callback)
      assertNull(loader.executor)
    }
  }

  /**
   * Kind 11 sends pause when no activity is resumed, and also sends stop when none is started.
   */
  private fun life(resumed: Int, started: Int) = ProcessLifecycleOwner().apply {
    resumedCounter = resumed; startedCounter = started; pauseSent = false; stopSent = false
    SwitchRunnable(11, this).run()
  }

  @Test
  fun processLifecycleFollowsCounters() {
    val stopped = life(0, 0)
    assertEquals(listOf(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), stopped.registry.events)
    assertTrue(stopped.stopSent)
    assertEquals(listOf(Lifecycle.Event.ON_PAUSE), life(0, 1).registry.events)
    assertTrue(life(1, 0).registry.events.isEmpty())
  }

  @Test
  fun maintenanceKinds() {
    val idle = JavaTimerManager(Any())
    val busyContext = Any()
    com.bumptech.glide.c_2.headlessTaskContext(busyContext).activeTaskIds.add(1)
    val busy = JavaTimerManager(busyContext)
    idle.isRunningTasks.set(true); busy.isRunningTasks.set(true)
    val registry = TimerManagerRegistry()
    registry.timerManagers.addAll(listOf(idle, busy))
    // The registry-first constructor with 0 stops timer managers whose context has no active
    // headless tasks: it clears their running flag and resets their frame and idle callbacks once.
    // A busy manager keeps running.
    SwitchRunnable(registry, 0).run()
    assertFalse(idle.isRunningTasks.get())
    assertEquals(1, idle.frameCallbackResets)
    assertEquals(1, idle.idleCallbackChecks)
    assertTrue(busy.isRunningTasks.get())

    val dir = File(RuntimeEnvironment.getApplication().cacheDir, "sweep").apply { mkdirs() }
    CleanupReference.timeMillis = System.currentTimeMillis()
    // Kind 26 deletes files older than 300000 ms before CleanupReference.timeMillis: 301 s old is
    // removed, 299 s old is kept.
    val old = File(dir, "old").apply { writeText("o"); setLastModified(CleanupReference.timeMillis - 301_000) }
    val recent = File(dir, "recent").apply { writeText("r"); setLastModified(CleanupReference.timeMillis - 299_000) }
    SwitchRunnable(26, dir).run()
    // Run on a file instead of a directory, kind 26 leaves it in place.
    SwitchRunnable(26, recent).run()
    assertFalse(old.exists())
    assertTrue(recent.exists())

    val executor = ScheduledThreadPoolExecutor(1)
    SwitchRunnable(27, SharedHolder(executor, PlaceholderTask())).run()
    // Kind 27 leaves nothing queued on the executor, and running it on a shut-down executor does
    // not throw.
    assertTrue(executor.queue.isEmpty())
    executor.shutdown()
    SwitchRunnable(27, SharedHolder(executor, PlaceholderTask())).run()

    val tracker = io.sentry.android.core.ANRWatchDog()
    tracker.reported.set(true)
    SwitchRunnable(28, tracker).run()
    // Kind 28 marks the watchdog active at the frozen uptime now and clears its reported flag.
    assertEquals(now, tracker.lastKnownActiveUptimeMillis)
    assertFalse(tracker.reported.get())

    val metrics = FrameMetricsHolder()
    val aggregator = (metrics.lazyAggregator as LazyEvaluator<*>).value as FrameMetricsAggregator
    aggregator.metrics[0] = SparseIntArray()
    SwitchRunnable(29, metrics).run()
    // Kind 29 drops the aggregator's metrics slot 0.
    assertNull(aggregator.metrics[0])
  }
}
