package app.dispatch

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.os.Process
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.fragment.app.*
import com.facebook.react.bridge.*
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import common.ValueConsumer
import eventbridge.EventDispatch
import keyboard.KeyboardAnimationCallback
import keyboardevents.KeyboardTransitionEvent
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.PlayerComponentListener
import requests.WorkRequest
import surface.SurfaceTextureOwner
import threading.BackgroundThreadFactory
import worker.*

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
  private val ctx get() = RuntimeEnvironment.getApplication()

  @Before
  fun clear() {
    // The event sinks are static lists, so they are emptied before each test to keep counts and
    // indices from carrying over.
    EventDispatch.deviceEvents.clear(); EventDispatch.events.clear()
  }

  @Test
  fun workerKindsPrepareLockComputeAndLowerPriority() {
    val steps = ArrayList<String>()
    // Records whether its own lock is held on entry, so the order of steps under kind 1 can be
    // checked.
    val guard = object : LockGuard() { override fun onEnter() { steps += "enter ${Thread.holdsLock(lock)}" } }
    val next = DispatchRunnable(5, ValueConsumer { steps += "next ${Thread.holdsLock(guard.lock)}" }, null)
    // Kind 1 prepares outside the lock, then enters the guard and runs next while still holding
    // it.
    DispatchRunnable(1, LockedRunner(Preparable { steps += "prepare ${Thread.holdsLock(guard.lock)}" }, guard), next).run()
    assertEquals(listOf("prepare false", "enter true", "next true"), steps)

    val worker = ResultWorker(3)
    // Kind 2 applies the request to the worker's input of 3 and stores 3 + 1 = 4 as the result.
    DispatchRunnable(2, worker, WorkRequest { (it as Int) + 1 }).run()
    assertEquals(4, worker.result.get())

    var priority = 0
    // Kind 3 runs the runnable so that it observes background thread priority.
    DispatchRunnable(3, BackgroundThreadFactory(), Runnable { priority = Process.getThreadPriority(Process.myTid()) }).run()
    assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority)
  }

  @Test
  fun keyboardAnimationEndReportsOrOnlyResetsATrackedOne() {
    val view = View(ctx).apply { id = 42 }
    val cb = KeyboardAnimationCallback(view, "rc", 3).apply {
      imeShown = true; imeHeight = 300.0; animationDuration = 250; animationTag = 7
    }
    // Kind 8 ends a keyboard animation. With imeShown set, it sends keyboardDidShow with height
    // 300, an END transition event at progress 1.0, and onUserDrivenAnimationEnded listing the
    // view id, then zeroes the duration.
    DispatchRunnable(8, cb, WindowInsetsAnimationCompat()).run()
    val (show, ended) = EventDispatch.deviceEvents
    assertEquals("KeyboardController::keyboardDidShow", show[1])
    assertEquals(300.0, (show[2] as WritableMap).toHashMap()["height"])
    val end = EventDispatch.events.single() as KeyboardTransitionEvent
    assertEquals(listOf(3, 42, KeyboardTransitionEvent.END, 300.0, 1.0, 250, 7),
      listOf(end.surfaceId, end.viewId, end.type, end.height, end.progress, end.duration, end.tag))
    assertEquals("onUserDrivenAnimationEnded", ended[1])
    assertEquals(listOf(42), ((ended[2] as WritableMap).toHashMap()["tags"] as WritableArray).toArrayList())
    assertEquals(0, cb.animationDuration)

    cb.imeShown = false
    // With the keyboard hidden, kind 8 sends keyboardDidHide instead, and the END event's progress
    // is 0.0.
    DispatchRunnable(8, cb, WindowInsetsAnimationCompat()).run()
    assertEquals("KeyboardController::keyboardDidHide", EventDispatch.deviceEvents[2][1])
    assertEquals(0.0, (EventDispatch.events[1] as KeyboardTransitionEvent).progress, 0.0)

    val tracked = WindowInsetsAnimationCompat()
    cb.trackedAnimations += tracked; cb.animationDuration = 9; cb.activeAnimation = tracked
    // Ending a tracked animation only clears the tracking set, the active animation and the
    // duration. It sends nothing, so deviceEvents stays at 4.
    DispatchRunnable(8, cb, tracked).run()
    assertTrue(cb.trackedAnimations.isEmpty() && cb.activeAnimation == null && cb.animationDuration == 0)
    assertEquals(4, EventDispatch.deviceEvents.size)
  }

  @Test
  fun newSurfaceReachesEveryPlayerBeforeTheOldIsReleased() {
    // Separate textures keep the old surface, the owner's current texture and the incoming texture
    // apart.
    val old = Surface(SurfaceTexture(1))
    val owner = SurfaceTextureOwner().apply { surface = old; surfaceTexture = SurfaceTexture(2) }
    val oldValidOnHandOver = ArrayList<Boolean>()
    val players = List(2) {
      object : PlayerComponentListener.Player() {
        override fun setOutputSurface(surface: Surface?) { super.setOutputSurface(surface); oldValidOnHandOver += old.isValid }
      }
    }
    players.forEach { owner.listeners += PlayerComponentListener(it) }
    val texture = SurfaceTexture(3)
    // Kind 15 stores the new texture and gives every listener's player the new surface while the
    // old one is still valid. It releases the old surface only after that.
    DispatchRunnable(15, owner, texture).run()
    assertSame(texture, owner.surfaceTexture)
    assertTrue(players.all { it.outputSurface === owner.surface })
    assertEquals(listOf(true, true), oldValidOnHandOver)
    assertFalse(old.isValid)
  }

  @Test
  fun jobAndFragmentKinds() {
    val service = JobInfoSchedulerService()
    // Kind 23 finishes the job without asking for it to be rescheduled.
    DispatchRunnable(23, service, JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, null)).run()
    assertTrue(shadowOf(service).isJobFinished)
    assertFalse(shadowOf(service).isRescheduleNeeded)

    val container = FrameLayout(ctx)
    val shown = View(ctx).apply { visibility = View.INVISIBLE }
    val effects = TransitionEffect()
    effects.transitionInfos += TransitionInfo(Operation().apply { finalState = 1; fragment.view = shown })
    effects.transitionInfos += TransitionInfo(Operation().apply { finalState = 0 })
    // Kind 27 adds the view of the operation with finalState 1 to the container and makes it
    // visible. The operation with finalState 0 has no view to add.
    DispatchRunnable(27, effects, container).run()
    assertSame(container, shown.parent)
    assertEquals(View.VISIBLE, shown.visibility)
  }
}
