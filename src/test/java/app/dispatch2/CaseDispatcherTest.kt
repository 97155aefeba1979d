/*
 * Tests CaseDispatcher, whose invoke returns a value chosen by an integer case and one parameter.
 * The cases cover module event emitter lookup, resolver fallback, clipboard directory creation,
 * text-to-speech access, player release, one-shot dismissal, JavaScript module objects and
 * restoring a saved Bundle from SharedPreferences.
 */
package app.dispatch2

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import com.facebook.react.bridge.ReactContext
import dismissal.DismissHandler
import emitters.ModuleEventEmitter
import events.LegacyEventEmitter
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.jni.JavaScriptModuleObject
import expo.modules.video.player.VideoPlayer
import modules.BaseModule
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.WeakPlayerRef
import resolution.ResolverRequest
import runtime.ModuleEntry
import speech.TtsModule
import state.BundleStore
import java.io.File
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class CaseDispatcherTest {
  private val app get() = RuntimeEnvironment.getApplication()
  private fun run(i: Int, p: Any?) = CaseDispatcher(i, p).invoke()

  @Test
  fun moduleEmitterResolverAndClipboard() {
    val ctx = AppContext()
    val m = BaseModule(ctx)
    // Case 1 returns null until a LegacyEventEmitter is registered. After that, a module missing
    // from the directory raises an error that lists the available names, and a registered module
    // gets an emitter bound to its entry.
    assertNull(run(1, m))
    ctx.legacyModules.registry[LegacyEventEmitter::class.java] = LegacyEventEmitter()
    ctx.moduleDirectory.entries["O"] = ModuleEntry(BaseModule(ctx), "O")
    val e = assertThrows(IllegalArgumentException::class.java) { run(1, m) }
    assertTrue(e.message!!.endsWith("Available modules: [O]."))
    val entry = ModuleEntry(m, "M")
    ctx.moduleDirectory.entries["M"] = entry
    assertSame(entry, (run(1, m) as ModuleEventEmitter).entry)
    assertEquals("t", run(6, ResolverRequest({ null }, "t")))
    // Case 6 returns the resolver's result, falling back to the request's "t" when the resolver
    // gives null.
    assertEquals("r", run(6, ResolverRequest({ "r" }, "t")))
    // Case 9 creates the ".clipboard" directory under the cache dir and returns it.
    val dir = run(9, clipboard.ContextProvider { app }) as File
    assertEquals(File(app.cacheDir, ".clipboard"), dir)
    assertTrue(dir.isDirectory)
  }

  @Test
  fun ttsPlayerDismissAndJsObject() {
    val ctx = AppContext().apply { contextHolder.weakContext = WeakReference(ReactContext(app)) }
    val tts = TtsModule(ctx)
    assertSame(run(14, tts), tts.textToSpeech)
    val ref = WeakPlayerRef(VideoPlayer().apply { appContext = ctx })
    // Case 17 reaches the player through the weak reference and releases it.
    run(17, ref)
    assertTrue(ref.released)
    var n = 0
    val h = DismissHandler { n++ }
    // The handler fires only once across two runs of case 18 and is left not presented.
    run(18, h); run(18, h)
    assertEquals(1, n)
    assertFalse(h.isPresented)
    val entry = ModuleEntry(BaseModule(ctx), "Mod")
    // Case 26 marks the entry as requested and returns a module object whose decorators hold the
    // module name.
    val obj = run(26, entry) as JavaScriptModuleObject
    assertTrue(entry.jsObjectRequested)
    assertEquals(listOf<Any>("Mod"), obj.decorators.decorators)
  }

  @Test
  fun savedBundleRestoredOnceBeforeExpiry() {
    val prefs = app.getSharedPreferences("s", Context.MODE_PRIVATE)
    val p = Parcel.obtain()
    p.writeBundle(Bundle().apply { putString("k", "v") })
    // The Bundle is stored as a marshalled Parcel encoded with Base64.DEFAULT, the flag value 0.
    val saved = Base64.encodeToString(p.marshall(), 0)
    fun r() = run(99, BundleStore(prefs)) as Bundle
    prefs.edit().putLong("expire", System.currentTimeMillis() + 60000).putString("bundle", saved).commit()
    // Case 99 restores the bundle while the expiry is in the future and then clears every
    // preference, so a second read gives an empty Bundle.
    assertEquals("v", r().getString("k"))
    assertTrue(prefs.all.isEmpty())
    assertTrue(r().isEmpty)
    // An expiry of 1 ms after the epoch has passed: the result is empty and the stored values are
    // still removed.
    prefs.edit().putLong("expire", 1).putString("bundle", saved).commit()
    assertTrue(r().isEmpty)
    assertTrue(prefs.all.isEmpty())
  }
}
