/*
 * Tests TaskRunner, which runs one action chosen by an integer code against a single target
 * object. It covers counters, network capability refresh, view and surface teardown, timer frame
 * callbacks, context recreation, task queueing, side sheet settling, screen updates and playback
 * enablement. DenyingConnectivity is a Robolectric shadow, installed for one test only, whose
 * capability lookup throws SecurityException. FrameScheduler.instance is a static shared by these
 * tests and is cleared around each one.
 */
package app.dispatch

import android.graphics.SurfaceTexture
import app.hermes.HermesExecutorFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.view.Surface
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import base.TaskHost
import choreographer.FrameScheduler
import choreographer.LifecycleEvent
import com.google.android.material.sidesheet.SideSheetBehavior
import drag.DragHelper
import input.CustomEditText
import network.NetworkMonitor
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import overlay.HostView
import overlay.HostViewHolder
import player.PlaybackControl
import react.HostDelegate
import react.HostHolder
import app.host.ReactInstanceHost
import render.RootViewHolder
import screens.ScreenContainerView
import screens.ViewController
import sheet.SettlingTracker
import surface.SurfaceOwner
import sync.PendingCounter
import tasks.TaskQueue
import timing.FrameCallbackPoster
import timing.TimerScheduler
import views.DetachableView

@Implements(ConnectivityManager::class)
class DenyingConnectivity : ShadowConnectivityManager() {
    @Implementation
    public override fun getNetworkCapabilities(network: Network?): NetworkCapabilities = throw SecurityException()
}

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun run(code: Int, target: Any?) = TaskRunner(code, target).run()

    @Before @After
    fun reset() {
        // Runs both before and after each test, so a scheduler set in one test cannot leak into
        // another.
        FrameScheduler.instance = null
    }

    @Test
    fun pendingCounterCountsDown() {
        // Code 3 counts down one pending item. 2 becomes 1, and 1 marks the counter completed. 0
        // records an IllegalStateException without completing, and a released counter is left at
        // its count.
        fun count(n: Long, released: Boolean = false) =
            PendingCounter().apply { pendingCount = n; this.released = released; run(3, this) }
        count(2).let { assertEquals(1L, it.pendingCount); assertFalse(it.completed) }
        assertTrue(count(1).completed)
        count(0).let { assertTrue(it.failure is IllegalStateException); assertFalse(it.completed) }
        count(1, true).let { assertEquals(1L, it.pendingCount); assertFalse(it.completed) }
    }

    /**
     * Uses the shadowed system ConnectivityManager and a shadow network with id 5.
     */
    private fun monitor() = NetworkMonitor().apply {
        connectivityManager = app.getSystemService(ConnectivityManager::class.java)
        network = ShadowNetwork.newInstance(5)
    }

    @Test
    fun networkCapabilitiesAreRefreshed() {
        val m = monitor()
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(m.connectivityManager).setNetworkCapabilities(m.network, caps)
        // Code 4 fetches the capabilities for the network, stores them and bumps changeCount.
        run(4, m)
        assertEquals(caps, m.capabilities)
        assertEquals(1, m.changeCount)
    }

    @Test
    @Config(shadows = [DenyingConnectivity::class])
    fun networkCapabilitiesStayOnSecurityException() {
        val m = monitor()
        val old = ShadowNetworkCapabilities.newInstance()
        m.capabilities = old
        // The SecurityException is swallowed: the old capabilities stay and changeCount stays at
        // 0.
        run(4, m)
        assertSame(old, m.capabilities)
        assertEquals(0, m.changeCount)
    }

    @Test
    fun viewsAndSurfaces() {
        val host = HostView(app).apply { id = 5; addView(View(app)) }
        // Code 13 removes the host's children and resets its id to View.NO_ID.
        run(13, HostViewHolder(host))
        assertEquals(listOf(0, View.NO_ID), listOf(host.childCount, host.id))

        val owner = SurfaceOwner()
        owner.surfaceTexture = SurfaceTexture(0)
        owner.surface = Surface(owner.surfaceTexture)
        val holder = RootViewHolder().apply { player.outputSurface = owner.surface }
        owner.surfaceListeners += holder
        // Code 14 makes each surface listener drop the surface from its player, then clears both
        // the surface and the texture.
        run(14, owner)
        assertNull(holder.player.outputSurface)
        assertNull(owner.surface ?: owner.surfaceTexture)

        var own = 0
        val custom = object : CustomEditText(app) { override fun requestInputFocus() { own++ } }
        // Code 15 calls a CustomEditText's own focus method instead of platform focus, so the view
        // stays unfocused; a plain EditText gets real focus.
        run(15, custom)
        assertEquals(1, own)
        assertFalse(custom.isFocused)
        val plain = EditText(app)
        run(15, plain)
        assertTrue(plain.isFocused)

        val parent = FrameLayout(app)
        val child = DetachableView(app)
        parent.addView(child)
        // Code 16 removes the view from its parent.
        run(16, child)
        assertNull(child.parent)

        val content = View(app)
        val other = View(app)
        parent.addView(content)
        parent.addView(other)
        // Code 27 brings the content view to the front, so it becomes the parent's last child.
        run(27, ViewController().apply { contentView = content })
        assertSame(content, parent.getChildAt(parent.childCount - 1))
    }

    @Test
    fun timerFrameCallbacks() {
        val timer = TimerScheduler()
        run(17, timer)
        assertTrue(timer.frameCallback.cancelled)
        var off: Throwable? = null
        // Code 17 off the main thread fails with an AssertionError. It is caught inside the thread
        // because exceptions there would not reach the test.
        Thread { try { run(17, TimerScheduler()) } catch (t: Throwable) { off = t } }.apply { start(); join() }
        assertTrue(off is AssertionError)

        val poster = FrameCallbackPoster(timer)
        // Posting needs FrameScheduler.instance, and fails with this message when it is absent.
        val e = assertThrows(IllegalStateException::class.java) { run(18, poster) }
        assertEquals("ReactChoreographer needs to be initialized.", e.message)
        // Cleared so the retry is not skipped as already posted.
        poster.posted = false
        FrameScheduler.instance = FrameScheduler()
        run(18, poster)
        run(18, poster)
        // The posted flag stops the second run from registering again, so the timer callback
        // appears once.
        assertEquals(listOf(timer.frameCallback), FrameScheduler.instance.callbacks[LifecycleEvent.TIMERS_EVENTS])
    }

    @Test
    fun contextRecreationQueueingSettlingAndUpdates() {
        val instance = ReactInstanceHost(HermesExecutorFactory(16), Any(), Any()) {}
        val delegate = HostDelegate(null, null, null).apply { hostHolder = HostHolder() }
        // With no instance host set, code 20 does nothing. With a host whose first context was
        // never created, it throws IllegalArgumentException.
        run(20, delegate)
        delegate.hostHolder.instanceHost = instance
        assertThrows(IllegalArgumentException::class.java) { run(20, delegate) }
        instance.initialContextCreated = true
        // The run and the read of the thread field both happen under destroyingLock. Any work in
        // the new thread that takes the same lock therefore waits until the field has been read.
        val thread = synchronized(instance.destroyingLock) {
            run(20, delegate)
            instance.createReactContextThread
        }
        assertEquals("create_react_context", thread.name)
        thread.join(5000)

        val taskHost = TaskHost().apply { executor = TaskQueue() }
        // Code 23 queues a task of kind 14 that targets the host on the host's executor.
        run(23, taskHost)
        val queued = (taskHost.executor as TaskQueue).queue.single()
        assertEquals(14, queued.kind)
        assertSame(taskHost, queued.target)

        val behavior = SideSheetBehavior().apply { viewDragHelper = DragHelper().apply { settling = true }; state = 2 }
        val tracker = SettlingTracker().apply { this.behavior = behavior; targetState = 3; pending = true }
        // While the drag helper is still settling, code 24 counts a settle step and leaves the
        // state at 2. Once it stops, the target state 3 is applied. A later run leaves a manually
        // set state 1 alone.
        run(24, tracker)
        assertEquals(listOf(1, 2), listOf(tracker.settleSteps, behavior.state))
        behavior.viewDragHelper.settling = false
        run(24, tracker)
        assertEquals(3, behavior.state)
        behavior.state = 1
        run(24, tracker)
        assertEquals(1, behavior.state)

        val screens = ScreenContainerView()
        run(25, screens)
        // Two runs of code 25 cause only one update.
        run(25, screens)
        assertEquals(1, screens.updateCount)

        val control = PlaybackControl()
        run(99, control)
        assertTrue(control.enabled)
    }
}
