/*
 * Exercises the kind-numbered callback objects under Robolectric. Each CallbackDispatcher is built
 * from an integer kind plus a target, invoked with one argument, and the test then checks the
 * effect on that target. CoroutineBlocks built on one ExpoOwner are checked to run their bodies
 * one at a time. The dispatcher kinds cover mutex unlocking, argument spreading, main-looper
 * delivery, weak-reference identity checks, theme selection and React host resumption.
 */
package app.expo

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import com.facebook.react.bridge.ReactContext
import com.facebook.react.common.LifecycleState
import com.facebook.react.runtime.ReactHostImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import kotlin.reflect.KTypeProjection

@RunWith(RobolectricTestRunner::class)
class ExpoCallbacksTest {
  private val app get() = RuntimeEnvironment.getApplication()

  @Test
  fun blocksSharingALockRunOneAtATime() = runBlocking {
    val owner = ExpoOwner()
    val log = ArrayList<String>()
    // Block a suspends for 20 ms while it holds the owner's lock. b is launched after it, so a
    // shared lock keeps b's entries from landing between a+ and a-.
    launch { CoroutineBlock(owner) { log += "a+"; delay(20); log += "a-" }.invoke(this) }
    // join waits only for b, but b cannot start until a releases the lock, so a has finished by
    // then too.
    launch { CoroutineBlock(owner) { log += "b+"; log += "b-" }.invoke(this) }.join()
    assertEquals(listOf("a+", "a-", "b+", "b-"), log)
  }

  @Test
  fun dispatcherKinds() {
    // Mutex(true) starts locked, so kind 13 can be seen releasing it. Invoking with null shows the
    // argument is ignored.
    val m = Mutex(true)
    CallbackDispatcher(13, m)(null)
    assertFalse(m.isLocked)
    var got: Any? = null
    // With three arguments, the two-parameter function receives only the first two, giving [1, 2].
    CallbackDispatcher(21, { a: Any?, b: Any? -> got = listOf(a, b) })(arrayOf(1, 2, 3))
    assertEquals(listOf(1, 2), got)
    val d = ColorDrawable(1)
    CallbackDispatcher(12, { x: Any? -> got = x })(d)
    // The main looper is idled so that a delivery posted to it runs before the check.
    shadowOf(Looper.getMainLooper()).idle()
    assertSame(d, got)
    val p = fa.b_2()
    // Kind 16 returns true only when the weak reference points at the very object it was built
    // with.
    assertEquals(true, CallbackDispatcher(16, p)(WeakReference(p)))
    assertEquals(false, CallbackDispatcher(16, p)(WeakReference(Any())))
    val v = expo.modules.video.VideoView()
    // For kind 14, the result is false when the referent is the view itself and true when it is
    // null.
    assertEquals(listOf(false, true), listOf(v, null).map { CallbackDispatcher(14, v)(WeakReference(it)) })
    fun y(a: List<KTypeProjection>, n: Boolean = false) = kotlin.jvm.internal.y_2(Int::class, a, n)
    val t = y(listOf(KTypeProjection.STAR, KTypeProjection.invariant(y(listOf())),
      KTypeProjection.contravariant(y(listOf())), KTypeProjection.covariant(y(listOf(), true))))
    val i = "java.lang.Integer"
    assertEquals("$i<*, $i, in $i, out $i?>", t.toString())
    val c = pa.d_2().apply { add(1) }
    c.add(c)
    assertEquals("[1, (this Collection)]", c.toString())
  }

  @Test
  fun themeFollowsNightMode() {
    val themes = ArrayList<Int>()
    val dialog = r8.ThemedDialog(object : ContextThemeWrapper(app, 0) {
      override fun setTheme(resid: Int) { themes += resid }
    })
    // Modes 16, 32 and 0 are applied in that order, and each applies one theme id, so three ids
    // are recorded.
    for (mode in listOf(16, 32, 0)) CallbackDispatcher(20, dialog)(mode)
    assertEquals(listOf(2132017864, 2132017842, 2132017850), themes)
    assertSame(dialog.themedContext, dialog.themeApplier.appliedContext)
  }

  @Test
  fun instanceTaskResumesOnFirstMoveIntoResumed() {
    val host = ReactHostImpl(app, null, null)
    val ctx = ReactContext(app)
    host.instanceEventListeners.add(ReactInstanceListener())
    // A CreationResult flag of false leaves the context unresumed. true resumes it and moves the
    // host's lifecycle state to RESUMED.
    CallbackDispatcher(4, host)(N4.Task(M4.CreationResult(ctx, false), null))
    assertEquals(0, ctx.hostResumeCount)
    CallbackDispatcher(4, host)(N4.Task(M4.CreationResult(ctx, true), null))
    assertEquals(1, ctx.hostResumeCount)
    assertEquals(LifecycleState.RESUMED, host.lifecycleStateManager.state)
    // A later true result resumes the context again, so the count reaches 2.
    CallbackDispatcher(4, host)(N4.Task(M4.CreationResult(ctx, true), null))
    assertEquals(2, ctx.hostResumeCount)
    host.instanceEventListeners.add(ReactInstanceListener().apply { callbacks.add { } })
    // Once a listener with a registered callback is present, the same task throws
    // IllegalStateException.
    assertThrows(IllegalStateException::class.java) { CallbackDispatcher(4, host)(N4.Task(M4.CreationResult(ctx, true), null)) }
  }
}
