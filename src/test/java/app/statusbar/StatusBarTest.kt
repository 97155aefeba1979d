/*
 * Drives status bar changes against a Robolectric activity's real window. It reads the results
 * back from the window's flags, colour, insets controller and decor insets. StatusBarModule calls
 * post their work to the main looper, so the checks run the looper first with idle(), and the
 * colour animation needs simulated time to pass. The ActionRunnable cases show how an integer kind
 * selects the target type and what the boolean flag does to it.
 */
package app.statusbar

import android.app.Activity
import android.graphics.Insets
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.dispatch.DispatchRunnable
import app.screens.ViewAppearEvent
import app.screens.ViewController
import app.system.WindowInsetsProvider
import app.theme.ThemeHolder
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.JavaTimerManager
import com.facebook.react.modules.statusbar.StatusBarModule
import com.ixmevo.yonunca.MainActivity
import com.swmansion.reanimated.keyboard.WindowsInsetsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import statusbar.WindowInsetsProvider as BarInsets

@RunWith(RobolectricTestRunner::class)
class StatusBarTest {
  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
  private val window = activity.window
  private val ctx = ReactApplicationContext(RuntimeEnvironment.getApplication()).also { it.currentActivity = activity }

  /**
   * Runs pending main-looper tasks, first advancing the simulated clock by ms so that delayed or
   * animated work can finish.
   */
  private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
  private fun light() = window.insetsController!!.systemBarsAppearance and APPEARANCE_LIGHT_STATUS_BARS != 0
  private fun statusBarShown() = window.insetsController!!.requestedVisibleTypes and WindowInsets.Type.statusBars() != 0
  /**
   * Sends a 50-pixel top inset through the decor view and returns how much of that inset survives.
   */
  private fun topInset() = window.decorView.dispatchApplyWindowInsets(
    WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 50, 0, 0)).build()).systemWindowInsetTop
  /**
   * Builds an activity whose window is null, or whose getWindow throws when fail is true, to reach
   * the runnable's null and failure paths.
   */
  private fun bare(fail: Boolean) = object : Activity() {
    override fun getWindow(): Window? = if (fail) throw IllegalStateException("no window") else null
  }

  @Test
  fun moduleCallsReachTheWindow() {
    val module = StatusBarModule(ctx)
    // The colour arrives as a double, as it would over the bridge, and false turns off animation.
    module.setColor(0xff112233.toInt().toDouble(), false)
    module.setStyle("dark-content")
    module.setHidden(true)
    module.setTranslucent(true)
    // The four calls are posted, so they only reach the window once the looper runs.
    idle()
    assertTrue(window.attributes.flags and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS != 0)
    assertEquals(0xff112233.toInt(), window.statusBarColor)
    // "dark-content" asks for dark icons, which is the light-status-bar appearance bit.
    assertTrue(light())
    assertFalse(statusBarShown())
    // A translucent bar lets the window draw beneath it, so the 50 top inset is consumed and 0
    // remains.
    assertEquals(0, topInset())

    module.setStyle("light-content")
    module.setHidden(false)
    module.setTranslucent(false)
    idle()
    assertFalse(light())
    assertTrue(statusBarShown())
    // Each setting can be undone: the light appearance clears, the bar shows again and the 50
    // inset passes through.
    assertEquals(50, topInset())
  }

  @Test
  fun colourAnimatesAndFailuresGoToTheContext() {
    window.statusBarColor = 0xff000000.toInt()
    // With animation on, run() only starts the transition. The colour stays black until 300 ms of
    // simulated time pass.
    StatusBarColorRunnable(activity, true, 0xffffffff.toInt(), ctx).run()
    assertEquals(0xff000000.toInt(), window.statusBarColor)
    idle(300)
    assertEquals(0xffffffff.toInt(), window.statusBarColor)

    // A null window is skipped without error. A throwing window's exception goes to the React
    // context instead of escaping run(), and it is the only one recorded.
    StatusBarColorRunnable(bare(false), false, 1, ctx).run()
    StatusBarColorRunnable(bare(true), false, 1, ctx).run()
    assertEquals("no window", ctx.handledExceptions.single().message)
  }

  @Test
  fun styleRunnablesAndDispatch17() {
    // Style "dark" sets both the insets-controller appearance and the older
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR flag, while the other style clears them.
    StatusBarStyleRunnable(activity, "dark", 1).run()
    assertTrue(light() && window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    StatusBarStyleRunnable(activity, "other", 0).run()
    assertFalse(light())
    // DispatchRunnable kind 17 reacts to the exact "dark-content" string; "dark" on its own leaves
    // the bar not light.
    DispatchRunnable(17, BarInsets(activity), "dark-content").run()
    assertTrue(light())
    DispatchRunnable(17, BarInsets(activity), "dark").run()
    assertFalse(light())
  }

  @Test
  fun actionRunnableKinds() {
    // Kind 2 hides the status bar when the flag is false and shows it when the flag is true.
    ActionRunnable(WindowInsetsProvider(activity), false, 2).run()
    assertFalse(statusBarShown())
    ActionRunnable(WindowInsetsProvider(activity), true, 2).run()
    assertTrue(statusBarShown())

    val edit = EditText(activity)
    // The Button gives the layout a second focusable view ahead of the EditText.
    activity.setContentView(LinearLayout(activity).apply { addView(Button(activity)); addView(edit) })
    edit.requestFocus()
    // Kind 1 keeps focus on the view when true and clears it when false.
    ActionRunnable(edit, true, 1).run()
    assertTrue(edit.isFocused)
    ActionRunnable(edit, false, 1).run()
    assertFalse(edit.isFocused)

    val vc = ViewController()
    ActionRunnable(vc, true, 4).run()
    assertEquals(1f, vc.transitionProgress)
    ActionRunnable(vc, false, 4).run()
    // After both kind 4 calls, the controller has received DID_APPEAR then WILL_APPEAR and its
    // progress is back to 0.
    assertEquals(listOf(ViewAppearEvent.DID_APPEAR, ViewAppearEvent.WILL_APPEAR), vc.events.map { it.first })
    assertEquals(0f, vc.transitionProgress)

    val insets = WindowsInsetsManager()
    // Kind 6 copies the flag into the insets manager's status-bar translucency.
    ActionRunnable(insets, true, 6).run()
    assertTrue(insets.statusBarTranslucent)

    val timers = JavaTimerManager(ctx)
    // After true, true, false, false, true, exactly one idle callback is registered, so the
    // repeated true calls did not stack.
    for (flag in listOf(true, true, false, false, true)) ActionRunnable(timers, flag, 7).run()
    assertEquals(listOf(timers.idleCallback), timers.scheduler.callbacks.values.single())

    val holder = ThemeHolder(ThemeHolder.State(ThemeHolder.Controller()))
    // Kind 8 with true, true, false sends two listener messages, both with code 23, and leaves the
    // controller disabled.
    for (flag in listOf(true, true, false)) ActionRunnable(holder, flag, 8).run()
    assertEquals(listOf(23, 23), holder.state.controller.listeners.sent.map { it.first })
    assertFalse(holder.state.controller.enabled)
  }
}
