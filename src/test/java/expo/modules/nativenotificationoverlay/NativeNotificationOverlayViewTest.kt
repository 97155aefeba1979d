/*
 * Drives the notification overlay view built from the module's view definition and attached to
 * MainActivity's content. Setting presented shows or dismisses a dialog that holds the view's
 * children. blocking decides whether the dialog window takes focus and touches and whether back or
 * escape requests a close. Events are read from the static EventDispatcher.sent list, which is
 * cleared before each test and filtered by view and name; idle advances the main looper 50 ms so
 * posted show, hide and detach work runs.
 */
package expo.modules.nativenotificationoverlay

import android.app.Dialog
import android.content.ContextWrapper
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams as LP
import app.notificationoverlay.NativeNotificationOverlayModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.ixmevo.yonunca.MainActivity
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.EventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import viewdefinition.ViewDefinition
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NativeNotificationOverlayViewTest {
  private lateinit var activity: MainActivity
  private lateinit var context: ThemedReactContext
  private lateinit var view: NativeNotificationOverlayView

  @Suppress("UNCHECKED_CAST")
  @Before
  fun setUp() {
    EventDispatcher.sent.clear()
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    context = ThemedReactContext(ReactApplicationContext(activity).apply { currentActivity = activity }, activity)
    // The module exposes one view definition, and single() fails if that changes.
    val definition = NativeNotificationOverlayModule().definition().views.single()
    view = (definition as ViewDefinition<NativeNotificationOverlayView>).createView(context, AppContext())
    activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
  }

  private fun events(name: String) = EventDispatcher.sent.count { it.first === view && it.second == name }
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
  private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
  /**
   * Adds a child at the given index; index 5, past the end, still lands last, as the first test
   * checks.
   */
  private fun child(index: Int) = View(activity).also { view.addView(it, index) }
  private fun key(action: Int, code: Int) = dialog().dispatchKeyEvent(KeyEvent(action, code))

  @Test
  fun presentedShowsTheChildrenInADialogAndHides() {
    val a = child(0)
    child(1)
    val c = child(5)
    assertEquals(3, view.childCount)
    assertSame(c, view.getChildAt(2))
    // The dialog's context is expected to wrap the activity, and the children to live in the
    // dialog's window.
    view.presented = true
    idle()
    assertTrue(dialog().isShowing)
    assertSame(activity, (dialog().context as ContextWrapper).baseContext)
    assertSame(dialog().window!!.decorView, a.rootView)

    // Setting false twice must still send onDidHide only once.
    view.presented = false
    idle()
    view.presented = false
    idle()
    assertFalse(dialog().isShowing)
    assertEquals(1, events("onDidHide"))

    view.presented = true
    idle()
    // Host destroy dismisses the dialog without sending onDidHide, and resume shows it again
    // because presented is still true.
    view.onHostDestroy()
    assertFalse(dialog().isShowing)
    view.onHostResume()
    assertTrue(dialog().isShowing)
    assertEquals(1, events("onDidHide"))
  }

  @Test
  fun windowFollowsBlockingAndSecureFlag() {
    view.presented = true
    idle()
    val window = dialog().window!!
    assertEquals(LP.MATCH_PARENT, window.attributes.width)
    assertEquals(LP.MATCH_PARENT, window.attributes.height)
    // While blocking, the window is full-screen and none of the three flags is set.
    assertEquals(0, window.attributes.flags and (LP.FLAG_NOT_FOCUSABLE or LP.FLAG_NOT_TOUCH_MODAL or LP.FLAG_SECURE))

    // FLAG_SECURE on the activity window is expected to carry over to the dialog when blocking
    // changes. Non-blocking also adds the not-focusable and not-touch-modal flags and sizes the
    // window to the view's height.
    activity.window.addFlags(LP.FLAG_SECURE)
    view.blocking = false
    val flags = window.attributes.flags
    assertEquals(LP.FLAG_NOT_FOCUSABLE or LP.FLAG_NOT_TOUCH_MODAL or LP.FLAG_SECURE,
      flags and (LP.FLAG_NOT_FOCUSABLE or LP.FLAG_NOT_TOUCH_MODAL or LP.FLAG_SECURE))
    assertTrue(view.height > 1)
    assertEquals(view.height, window.attributes.height)
    // A zero-height layout is expected to give a window height of 1, not 0.
    view.layout(0, 0, 10, 0)
    assertEquals(1, window.attributes.height)
  }

  @Test
  fun backOrEscapeUpRequestsCloseOnlyWhileBlocking() {
    view.presented = true
    idle()
    // Back or escape on key up is consumed and requests close, key down sends nothing, and with
    // blocking off a back key up sends nothing either.
    assertTrue(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    assertTrue(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ESCAPE))
    key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
    assertEquals(2, events("onRequestClose"))
    view.blocking = false
    key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
    assertEquals(2, events("onRequestClose"))
  }

  @Test
  fun lastChildRemovedReportsDetachOnTheNextFrameOncePerAttach() {
    val a = child(0)
    val b = child(1)
    // Removing a and b and then adding a child in the same frame gives no detach event, since the
    // check waits for the next frame and content exists again by then.
    view.removeView(a)
    view.removeView(b)
    child(0)
    idle()
    assertEquals(0, events("onDidDetachContent"))
    // Removing the last child sends nothing at once; the event arrives only after the next frame.
    view.removeViewAt(0)
    assertEquals(0, events("onDidDetachContent"))
    idle()
    // Removing a view that is no longer a child adds no second event.
    view.removeView(a)
    idle()
    assertEquals(1, events("onDidDetachContent"))
    // A new child re-arms the event, so removing it yields the second one.
    view.removeView(child(0))
    idle()
    assertEquals(2, events("onDidDetachContent"))
  }

  @Test
  fun destroyStopsListeningDismissesAndSendsNothing() {
    val a = child(0)
    view.presented = true
    idle()
    // After destroy the view leaves the context's lifecycle listeners, and later hides and
    // removals must send no events.
    view.destroy()
    idle()
    assertFalse(view in context.lifecycleListeners)
    assertFalse(dialog().isShowing)
    view.presented = false
    view.removeView(a)
    idle()
    assertTrue(EventDispatcher.sent.none { it.first === view })
  }

  @Test
  fun touchesGoToTheReactDispatcherAndCannotBeDisallowed() {
    val a = child(0).apply { isClickable = true; layout(0, 0, 100, 100) }
    val container = a.parent as ViewGroup
    val sent = context.eventDispatcher.events
    // A down at 500,500, outside the 100x100 child, is still handled and reported to the React
    // event dispatcher.
    assertTrue(container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 500f, 0)))
    assertTrue(sent.isNotEmpty())
    sent.clear()
    container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    // The child's request to stop interception is ignored, since the move after it still reaches
    // the dispatcher.
    a.parent.requestDisallowInterceptTouchEvent(true)
    container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 12f, 12f, 0))
    assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE), sent.map { (it as MotionEvent).action })
  }
}
