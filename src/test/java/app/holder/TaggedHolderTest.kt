/*
 * Tests the many roles of TaggedHolder under Robolectric, each chosen by constructor arguments or
 * an integer tag. The roles include reading an ABI list from a byte stream, managing a wake lock,
 * releasing pooled write locks, building toString text and keying method signatures. Others
 * collect class implementations, settle fetch promises, share an EditText factory, find scroll
 * containers, wrap action mode callbacks and provide several small helpers. Each test builds the
 * holder, calls one role's methods, then inspects first, second or the collaborators. Global state
 * such as EditableFactory.instance is reset before use.
 */
package app.holder

import actionmode.CallbackWrapper
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.os.PowerManager
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.bridge.ModuleBridge
import binary.BinaryClassFinder
import bridge.JsPromise
import cache.WriteLock
import cache.WriteLockPool
import connection.HttpCall
import decode.BufferedStream
import delegate.WindowDelegate
import fetch.FetchHelper
import fetch.FetchModule
import http.HttpBody
import http.HttpResponse
import jsbridge.PromiseHandle
import mapping.ClassMapping
import menu.MenuImpl
import menu.MenuWrapper
import modes.ActionModeCompat
import names.ClassKey
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.util.ReflectionHelpers
import pool.BitmapPool
import runtime.ClassDataReader
import scroll.ScrollHost
import signatures.SignatureTable
import state.Owner
import transform.Transform
import util.ExceptionCapturingStream
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
  private val app get() = RuntimeEnvironment.getApplication()

  /**
   * Turns each int into one byte, so stream contents can be written as plain numbers.
   */
  private fun abi(vararg b: Int) = TaggedHolder.readAbiList(ByteArrayInputStream(ByteArray(b.size) { b[it].toByte() }))

  @Test
  fun readsAbiAndOutputs() {
    // The bytes read as arch id 1, then a two-byte count of 2. Each output is a two-byte length
    // followed by its characters: 3 then "abc", and 1 then "x".
    val h = abi(1, 0, 2, 0, 3, 97, 98, 99, 0, 1, 120)
    assertEquals("arm64-v8a", h.first)
    assertEquals(listOf("abc", "x"), h.second)
    // The output list is read-only.
    assertThrows(UnsupportedOperationException::class.java) { (h.second as MutableList<Any?>).add("y") }
    // Ids 2, 3 and 4 map to the other three ABIs. The trailing 0, 0 is an empty output count.
    assertEquals(listOf("armeabi-v7a", "x86_64", "x86"), (2..4).map { abi(it, 0, 0).first })
    assertEquals("Unrecognized arch id: 9", assertThrows(RuntimeException::class.java) { abi(9) }.message)
    // A count of 65535 with no bytes following runs off the end of the stream.
    assertThrows(EOFException::class.java) { abi(1, 255, 255) }
    // Here the count is 1, but the output length is 65535 with only one byte left.
    assertThrows(EOFException::class.java) { abi(1, 0, 1, 255, 255, 97) }
  }

  @Test
  fun wakeLockHeldOnlyWhileEnabledAndAwake() {
    // Without the WAKE_LOCK permission no lock is ever created, and a warning is logged under
    // WakeLockManager.
    shadowOf(app).denyPermissions("android.permission.WAKE_LOCK")
    val denied = TaggedHolder(app)
    TaggedHolder.updateWakeLock(denied, true, true)
    assertNull(denied.second)
    assertTrue(ShadowLog.getLogsForTag("WakeLockManager").any { it.msg.startsWith("WAKE_LOCK permission") })
    TaggedHolder.updateWakeLock(denied, false, true)
    assertNull(denied.second)

    shadowOf(app).grantPermissions("android.permission.WAKE_LOCK")
    val h = TaggedHolder(app)
    // The lock is created and held only when both flags are true. Clearing the second flag
    // afterward releases it.
    TaggedHolder.updateWakeLock(h, false, true)
    assertNull(h.second)
    TaggedHolder.updateWakeLock(h, true, true)
    val lock = h.second as PowerManager.WakeLock
    assertSame(lock, ShadowPowerManager.getLatestWakeLock())
    assertEquals("ExoPlayer:WakeLockManager", shadowOf(lock).tag)
    // The lock is not reference counted, so one release undoes any number of acquires.
    assertFalse(shadowOf(lock).isReferenceCounted)
    assertTrue(lock.isHeld)
    TaggedHolder.updateWakeLock(h, true, false)
    assertFalse(lock.isHeld)
  }

  @Test
  fun releaseDropsOneThreadThenPoolsTheLock() {
    val h = TaggedHolder(0)
    val map = h.first as HashMap<String, WriteLock>
    val pool = h.second as WriteLockPool
    // Two interested threads and two acquisitions mean release has to be called twice before the
    // lock is freed.
    val lock = WriteLock().apply { interestedThreads = 2; this.lock.lock(); this.lock.lock() }
    map["k"] = lock
    // The first release lowers the count to 1 and keeps the entry in the map.
    h.release("k")
    assertEquals(1, lock.interestedThreads)
    assertSame(lock, map["k"])
    // At zero, the entry is removed, the lock is fully unlocked, and the lock is put back in the
    // pool.
    h.release("k")
    assertNull(map["k"])
    assertSame(lock, pool.queue.single())
    assertFalse((lock.lock as ReentrantLock).isLocked)

    // With ten locks already pooled, releasing another one leaves the pool at ten.
    repeat(9) { pool.queue.add(WriteLock()) }
    val eleventh = WriteLock().apply { interestedThreads = 1; this.lock.lock() }
    map["k"] = eleventh
    h.release("k")
    assertEquals(10, pool.queue.size)

    // A fresh lock has zero interested threads, so releasing it throws, naming the key and the
    // count.
    map["k"] = WriteLock()
    val e = assertThrows(IllegalStateException::class.java) { h.release("k") }
    assertEquals("Cannot release a lock that is not held, safeKey: k, interestedThreads: 0", e.message)
  }

  class Foo

  @Test
  fun describesSubjectWithPairs() {
    val h = TaggedHolder(Foo())
    // Pairs appear in call order inside the subject's simple class name, with null printed as
    // null.
    h.appendPair("a", 1)
    h.appendPair("b", null)
    assertEquals("Foo{a=1, b=null}", h.toString())
  }

  @Test
  fun addMethodKeysBySignature() {
    val table = SignatureTable()
    val h = TaggedHolder(table, "java/util/List")
    h.addMethod("size", "q") { it.returns("I", null) }
    h.addMethod("get", "q") { it.parameter("I", "p"); it.parameter("java/lang/Object", null); it.returns("java/lang/String", "r") }
    // Re-adding size replaces the entry's value but keeps its original place in the key order.
    h.addMethod("size", "q") { it.returns("I", "again") }
    assertEquals(listOf("java/util/List.size()I", "java/util/List.get(ILjava/lang/Object;)Ljava/lang/String;"), table.entries.keys.toList())
    assertEquals("again", table.entries["java/util/List.size()I"]!!.returnEnhancement)
    assertEquals(listOf("p", null), table.entries.values.last().parameterEnhancements)
  }

  @Test
  fun collectsImplementationsInKeyOrder() {
    val h = TaggedHolder(28)
    assertTrue(h.collectImplementations(String::class.java, Any::class.java).isEmpty())
    val b = h.getOrCreateList("b")
    val a = h.getOrCreateList("a")
    assertSame(b, h.getOrCreateList("b"))
    // first records keys in creation order. A repeated key returns the existing list without
    // adding the key again.
    assertEquals(listOf("b", "a"), h.first)
    b.add(ClassMapping(CharSequence::class.java, ArrayList::class.java))
    b.add(ClassMapping(Number::class.java, HashMap::class.java))
    a.add(ClassMapping(Any::class.java, LinkedList::class.java))
    a.add(ClassMapping(String::class.java, ArrayList::class.java))
    a.add(ClassMapping(String::class.java, String::class.java))
    // Lists are scanned in key order, b then a. A mapping counts when its first class accepts
    // String and its second is an AbstractList. This keeps ArrayList from b and LinkedList from a,
    // drops HashMap and String, and lists the duplicate ArrayList only once.
    assertEquals(listOf(ArrayList::class.java, LinkedList::class.java),
      h.collectImplementations(String::class.java, java.util.AbstractList::class.java))
  }

  @Test
  fun fetchResultsSettleThePromise() {
    lateinit var response: HttpResponse
    val body = object : HttpBody("hi") {
      // The body fails if read after the response is closed, so the text has to be read before
      // closing.
      override fun text(): String = check(!response.closed).let { "hi" }
      override fun readText(): String = text()
    }
    response = HttpResponse(200, mapOf("a" to "b"), body)
    val promise = JsPromise()
    val h = TaggedHolder(5, promise, FetchModule())
    // A response resolves the promise with a Bundle of body, status and headers, then closes the
    // response.
    h.handleResponse(HttpCall(), response)
    val bundle = promise.value as Bundle
    assertEquals("hi", bundle.getString("body"))
    assertEquals(200, bundle.getInt("status"))
    assertEquals("b", bundle.getBundle("headers")!!.getString("a"))
    assertTrue(response.closed)

    val cancelled = JsPromise()
    // A cancelled call settles the promise with no value and no error code.
    TaggedHolder(5, cancelled, null).handleError(HttpCall().apply { canceled = true }, IOException("x"))
    assertTrue(cancelled.settled && cancelled.value == null && cancelled.code == null)
    val failed = JsPromise()
    val error = IOException("down")
    // Other failures reject with the code ExpoFetchModule, the exception's message and the
    // exception itself.
    TaggedHolder(5, failed, null).handleError(HttpCall(), error)
    assertEquals(listOf("ExpoFetchModule", "down", error), listOf(failed.code, failed.message, failed.error))

    response = HttpResponse(404, emptyMap(), body)
    val handle = PromiseHandle()
    val bridge = ModuleBridge(handle, FetchHelper())
    // ModuleBridge takes the same steps for a 404 response and for a failure.
    bridge.resolveHttpResponse(calls.HttpCall(), response)
    assertEquals(404, (handle.value as Bundle).getInt("status"))
    assertTrue(response.closed)
    val rejected = PromiseHandle()
    ModuleBridge(rejected, FetchHelper()).onRequestFailure(calls.HttpCall(), error)
    assertEquals(listOf("ExpoFetchModule", "down", error), listOf(rejected.code, rejected.message, rejected.error))
  }

  @Test
  fun editTextsShareOneFactory() {
    // The shared factory is static, so it is cleared first to keep earlier tests from affecting
    // this one.
    EditableFactory.instance = null
    val one = EditText(app)
    val two = EditText(app)
    val h = TaggedHolder(one)
    TaggedHolder(two)
    // Both EditTexts end up with the same factory object. The holder also registers its second
    // value as a listener on the first.
    val factory = ReflectionHelpers.getField<Any>(one, "mEditableFactory")
    assertTrue(factory is EditableFactory)
    assertSame(factory, ReflectionHelpers.getField<Any>(two, "mEditableFactory"))
    assertTrue(ReflectionHelpers.getField<List<Any>>(one, "mListeners").contains(h.second))
  }

  @Test
  fun findsScrollContainer() {
    val root = FrameLayout(app)
    val middle = FrameLayout(app)
    val scroll = NestedScrollView(app)
    root.addView(middle)
    middle.addView(scroll)
    // With no ScrollHost, the search walks down from root and returns the NestedScrollView it
    // finds.
    val h = TaggedHolder(Owner(null))
    assertSame(scroll, h.findScrollContainer(root))
    middle.removeAllViews()
    middle.addView(View(app))
    middle.addView(ScrollView(app))
    // A plain ScrollView is not matched, so the search yields null.
    assertNull(h.findScrollContainer(root))
    val hostView = ScrollView(app)
    // An owner that is a ScrollHost supplies its own view without any search.
    val h2 = TaggedHolder(Owner(object : ScrollHost { override fun scrollView() = hostView }))
    assertSame(hostView, h2.findScrollContainer(root))
    val cached = FrameLayout(app)
    // A view cached in second takes precedence over both.
    h2.second = WeakReference(cached)
    assertSame(cached, h2.findScrollContainer(root))
  }

  /**
   * A minimal ActionModeCompat whose members do nothing, giving the holder a mode to pass around.
   */
  private class Mode : ActionModeCompat() {
    override fun setTitle(t: CharSequence?) {}
    override fun setTitle(r: Int) {}
    override fun setSubtitle(t: CharSequence?) {}
    override fun setSubtitle(r: Int) {}
    override fun setCustomView(v: View?) {}
    override fun invalidate() {}
    override fun finish() {}
    override fun getMenu(): Menu? = null
    override fun getTitle(): CharSequence? = null
    override fun getSubtitle(): CharSequence? = null
    override fun getCustomView(): View? = null
    override fun getMenuInflater(): android.view.MenuInflater? = null
  }

  @Test
  fun actionModeCallbacks() {
    val calls = ArrayList<Any?>()
    val callback = object : ActionMode.Callback {
      override fun onCreateActionMode(m: ActionMode?, menu: Menu?) = true
      override fun onPrepareActionMode(m: ActionMode?, menu: Menu?) = calls.add(menu)
      override fun onActionItemClicked(m: ActionMode?, i: MenuItem?) = true
      override fun onDestroyActionMode(m: ActionMode?) { calls.add(m) }
    }
    var insets = 0
    val delegate = WindowDelegate()
    delegate.subDecor = object : FrameLayout(app) { override fun requestApplyInsets() { insets++ } }
    delegate.actionModeView = View(app)
    val h = TaggedHolder(8, CallbackWrapper(app, callback), delegate)
    val mode = Mode()
    // A proxy Menu with a fixed hashCode and identity equals lets the wrapper cache be keyed on
    // it.
    val menu = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MenuImpl::class.java)) { p, m, a ->
      when (m.name) { "hashCode" -> 7; "equals" -> p === a!![0]; else -> null }
    } as Menu
    assertTrue(h.prepareActionMode(mode, menu))
    // The second prepare reuses the same MenuWrapper for the same menu, and each prepare requests
    // insets once.
    h.prepareActionMode(mode, menu)
    assertTrue(calls[0] is MenuWrapper)
    assertSame(calls[0], calls[1])
    assertEquals(2, insets)

    val other = View(app)
    Robolectric.buildActivity(Activity::class.java).setup().get()
      .setContentView(FrameLayout(app).apply { addView(delegate.actionModeView); addView(other) })
    // A fade running on another view is in place when finishActionMode runs. That view's alpha is
    // later seen still at 1.
    delegate.fadeAnim = ViewCompat.animate(other).alpha(0.5f)
    delegate.actionMode = mode
    // Finishing calls onDestroyActionMode, clears the delegate's mode, requests insets again and
    // counts one destroyed mode.
    h.finishActionMode(mode)
    assertSame(mode, calls[2])
    assertNull(delegate.actionMode)
    assertEquals(3, insets)
    assertEquals(1, delegate.actionModesDestroyed)
    // After a second of looper time, the action mode view has faded to alpha 0.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    assertEquals(0f, delegate.actionModeView.alpha, 0f)
    assertEquals(1f, other.alpha, 0f)
  }

  @Test
  fun smallHelpers() {
    val stream = BufferedStream(ByteArray(64))
    // The reset sets the stream's mark limit to the length of its whole buffer, 64.
    TaggedHolder(3, stream, null).resetBuffer()
    assertEquals(64, stream.markLimit)

    // With a Forwarder, apply passes the value through the transform.
    assertEquals("x!", TaggedHolder(3, Forwarder(Transform { "$it!" }), null).apply("x"))

    val source = ExceptionCapturingStream(ByteArrayInputStream(ByteArray(0)))
    val pool = BitmapPool()
    val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    val decoded = TaggedHolder(3, null, source)
    // With no captured exception, the decoded bitmap is kept out of the pool.
    decoded.onDecoded(bitmap, pool)
    assertTrue(pool.bitmaps.isEmpty())
    source.exception = IOException("bad")
    // Once the source holds an exception, onDecoded puts the bitmap back in the pool and rethrows
    // that same exception.
    assertSame(source.exception, assertThrows(IOException::class.java) { decoded.onDecoded(bitmap, pool) })
    assertSame(bitmap, pool.bitmaps.single())

    val h = TaggedHolder(27)
    val map = h.first as HashMap<String, List<Any?>>
    map["a"] = listOf(1)
    // snapshotMap copies the map once and then returns the same read-only copy, so the later "b"
    // entry never appears.
    val snapshot = h.snapshotMap()
    map["b"] = listOf(2)
    assertSame(snapshot, h.snapshotMap())
    assertEquals(setOf("a"), snapshot.keys)
    assertThrows(UnsupportedOperationException::class.java) { snapshot["c"] = listOf() }

    val reader = TaggedHolder(3, BinaryClassFinder(javaClass.classLoader), ClassDataReader(null))
    // Class data is found through the class loader for an existing class, and is null for a
    // missing one.
    assertSame(TaggedHolder::class.java, reader.findClassData(ClassKey("app.holder.TaggedHolder"))!!.klass)
    assertNull(reader.findClassData(ClassKey("app.holder.Missing")))
  }
}
