/*
 * Exercises dev-support helpers under Robolectric: the dev dialog that forwards hardware back
 * presses to the current React context, the packager web-socket delegate and LogBox calls, and the
 * task objects that install a window callback, register a first-draw listener or capture a view
 * screenshot. Each test builds fresh objects and drives them directly. It then idles the main
 * looper so posted work runs before the recorded calls, events or log lines are compared.
 */
package com.facebook.react.devsupport

import android.app.Activity
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import com.facebook.react.devsupport.CxxInspectorPackagerConnection as C
import android.view.Window
import android.view.WindowInsets
import android.graphics.Insets
import com.facebook.react.bridge.ReactContext
import devtools.DevSupportController
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.internal.util.FirstDrawDoneListener
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.ToggleState
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class DevSupportTest {
  /**
   * A getter rather than a stored value, so every read builds and sets up a new Activity, and
   * separate reads in one test give separate activities.
   */
  private val activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

  @Test
  fun devDialogSendsBackPressToJs() {
    // Held in a var because the controller's lambda reads it at call time, which lets the second
    // dialog below run with no current context.
    var ctx: ReactContext? = ReactContext(activity)
    val content = View(activity)
    val dev = object : DevSupportController { override fun getCurrentReactContext() = ctx }
    val dialog = dev.showDevDialog(activity, content)
    assertEquals(-16777216, (dialog.window!!.decorView.background as ColorDrawable).color)
    assertTrue(dialog.window!!.hasFeature(Window.FEATURE_NO_TITLE))
    // System-bar insets of 1, 2, 3 and 4 are expected to become the content view's left, top,
    // right and bottom padding, in that order.
    content.dispatchApplyWindowInsets(WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build())
    assertEquals(listOf(1, 2, 3, 4), listOf(content.paddingLeft, content.paddingTop, content.paddingRight, content.paddingBottom))
    dialog.onBackPressed()
    // Idling runs any work the back press posted before the emitted events are read.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf("hardwareBackPress"), ctx!!.emittedEvents)
    ctx = null
    // A null content view combined with a null React context; showing, cancelling and idling must
    // finish without throwing.
    dev.showDevDialog(activity, null).cancel()
    shadowOf(Looper.getMainLooper()).idle()
  }

  @Test
  fun socketAndLogBoxTasks() {
    val d = C.WebSocketDelegate()
    C.onOpen(d)
    C.onMessage(d, "m")
    C.onFailure(d, Exception())
    C.onFailure(d, Exception("x"))
    C.onClosed(d)
    shadowOf(Looper.getMainLooper()).idle()
    // Each failure is expected to record didFailWithError then close, and onClosed records
    // didClose then close, so open, message, two failures and the close give eight calls.
    assertEquals(listOf("didOpen", "didReceiveMessage", "didFailWithError", "close", "didFailWithError", "close",
      "didClose", "close"), d.calls)
    // An exception without a message is reported as the placeholder text, and one with a message
    // as that message.
    assertEquals(listOf("<Unknown error>", "x"), d.errors)
    val t = ToggleState()
    // Running the task with argument 2 and this toggle is expected to leave the toggle disabled.
    WebSocketLifecycleTask(2, t).run()
    assertFalse(t.enabled)
    val m = LogBoxModule()
    m.show(); m.hide(); m.invalidate()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf("show", "hide", "invalidate"), m.calls)
  }

  @Test
  fun mediaSessionTasks() {
    val window = activity.window
    // Delegates every call to the window's current callback but is a distinct object, so
    // assertSame can tell whether the task installed it.
    val cb = object : Window.Callback by window.callback {}
    val r = Runnable {}
    // The registry is static, so it is cleared first to keep the single() check independent of
    // earlier tests.
    FirstDrawDoneListener.registered.clear()
    MediaSessionTask(window, cb, r, BuildInfoProvider(), 1).run()
    assertSame(cb, window.callback)
    assertSame(r, FirstDrawDoneListener.registered.single()[1])
    // This activity is built but never set up; running the task on its window must leave the
    // registry at one entry.
    val bare = Robolectric.buildActivity(Activity::class.java).get().window
    MediaSessionTask(bare, cb, r, BuildInfoProvider(), 1).run()
    assertEquals(1, FirstDrawDoneListener.registered.size)

    val logged = ArrayList<String>()
    val logger = object : ILogger {
      override fun log(l: SentryLevel, m: String, vararg a: Any?) {}
      override fun log(l: SentryLevel, m: String, t: Throwable?) { logged += "$l $m" }
      override fun log(l: SentryLevel, t: Throwable?, m: String, vararg a: Any?) {}
      override fun isEnabled(l: SentryLevel) = true
    }
    val latch = CountDownLatch(1)
    // draw always throws, so the task takes its failure path: the latch must still reach zero and
    // exactly one ERROR line is logged through the Throwable overload.
    val bad = object : View(activity) { override fun draw(c: Canvas) = throw IllegalStateException() }
    MediaSessionTask(bad, Canvas(), logger, latch, 2).run()
    assertEquals(0L, latch.count)
    assertEquals(listOf("ERROR Taking screenshot failed (view.draw)."), logged)
  }
}
