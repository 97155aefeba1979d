/*
 * Pins the outputs of several helpers that are indexed by kind. ValueSupplier returns a fixed
 * value per index, and ArgumentMapper converts or tests its argument per kind. ScrollHolder builds
 * specs, resolves ids and dispatches visibility events. ModulesPackageList.packages is shared
 * static state, so the test clears it before and after using it.
 */
package app.support

import android.graphics.Rect
import android.os.HandlerThread
import anim.TimedSpec
import app.expo.ArgumentMapper
import app.files.FileEntry
import app.jobs.Attachable
import app.mapbuffer.Entry
import app.screens.ActivityState
import app.screens.ViewController
import app.video.render.ScrollHolder
import com.facebook.react.uimanager.events.EventDispatcher
import expo.modules.core.interfaces.Package
import layout.UniqueIdOwner
import modules.ModulesPackageList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import visibility.VisibilityEvent
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

@RunWith(RobolectricTestRunner::class)
class ValueHelpersTest {
  private fun v(i: Int) = ValueSupplier(i).invoke()

  class PB : Package
  class PA : Package

  @Test
  fun valueSupplierCases() {
    // Kind 0 is a Pattern that splits on hyphen, slash and space.
    assertEquals(listOf("a", "b", "c", "d"), (v(0) as Pattern).split("a-b/c d").toList())
    ModulesPackageList.packages.clear()
    ModulesPackageList.packages += listOf(PB(), PA())
    // Kind 4 lists the registered packages, which come back as PA then PB even though PB was added
    // first.
    assertEquals(listOf(PA::class.java, PB::class.java), (v(4) as List<*>).map { it!!.javaClass })
    ModulesPackageList.packages.add(null)
    // A single null package makes the whole result empty instead of failing.
    assertEquals(emptyList<Any>(), v(4))
    ModulesPackageList.packages.clear()
    assertEquals("KeyA", (v(9) as Map<*, *>)[29])
    assertEquals("handleMotionEvent", (v(11) as java.lang.reflect.Method).name)
    assertEquals(Locale("", "US"), (v(16) as Map<*, *>)["USA"])
    assertEquals("FrescoAnimationWorker", ((v(23) as android.os.Handler).looper.thread as HandlerThread).name)
  }

  @Test
  fun byteRange() {
    // Equal ranges are equal and hash alike. The pinned hash 33 equals 31 × 1 + 2 for start 1 and
    // end 2.
    assertEquals(ByteRange(1, 2) to 33, ByteRange(1, 2) to ByteRange(1, 2).hashCode())
    assertNotEquals(ByteRange(1, 2), ByteRange(1, 3))
    // An end of Int.MAX_VALUE prints as an open range, "5-".
    assertEquals("5-", ByteRange(5, Int.MAX_VALUE).toString())
    assertTrue((ByteRange.separatorPattern.value as Pattern).matcher("/").matches())
  }

  @Test
  fun argumentMapper() {
    fun a(k: Int, x: Any?) = ArgumentMapper(k)(x)
    // Each of these kinds formats a byte as unsigned hex, so -1 becomes "ff".
    for (k in listOf(5, 6, 10, 11, 17, 23)) assertEquals("ff", a(k, (-1).toByte()).toString())
    fun e(t: Entry.Type, x: Any) = a(24, Entry(7, t, x)).toString()
    // Kind 24 prints an entry as key=value and quotes only string values.
    assertEquals(listOf("7=true", "7=1", "7=\"s\"", "7=2"),
      listOf(e(Entry.Type.BOOL, true), e(Entry.Type.INT, 1), e(Entry.Type.STRING, "s"), e(Entry.Type.LONG, 2L)))
    val f = File.createTempFile("amx", null).apply { writeText("abc") }
    // On a 3-byte temp file, kinds 26 and 28 give true, and kinds 27 and 29 give its length of 3,
    // whether from a FileEntry or a File. Kind 26 is false for the directory. Kind 16 on null
    // gives true, kind 21 on a plain Owner gives null, and kind 22 gives 0f.
    assertEquals(listOf(true, 3L, true, 3L, false, true, null, 0f),
      listOf(a(26, FileEntry(f)), a(27, FileEntry(f)), a(28, f), a(29, f), a(26, FileEntry(f.parentFile!!)),
        a(16, null), a(21, object : app.context.Owner {}), a(22, 5)))
    val vc = ViewController().apply { screenState.activityState = ActivityState.INACTIVE }
    // Kind 20 is true for an INACTIVE screen and false once the screen is ON_TOP.
    assertEquals(true, a(20, vc))
    vc.screenState.activityState = ActivityState.ON_TOP
    assertEquals(false, a(20, vc))
    val o = object : Attachable {}
    // Kind 21 returns an Attachable as the same object, unlike the Owner above.
    assertSame(o, a(21, o))
    // Kind 0 rejects null, and kind 4 rejects an Int with a cast failure.
    assertThrows(NullPointerException::class.java) { a(0, null) }
    assertThrows(ClassCastException::class.java) { a(4, 1) }
  }

  @Test
  fun scrollHolder() {
    val spec = ScrollHolder(0).createSpec() as TimedSpec
    // The spec from ScrollHolder(0) has 8000 ms connect and read timeouts.
    assertEquals(listOf(8000, 8000), listOf(spec.connectTimeoutMillis, spec.readTimeoutMillis))
    assertEquals(3, ScrollHolder(3, 0, null).resolveId())
    // A non-negative id is used as given, while -1 falls back to the owner's unique id.
    assertEquals(9, ScrollHolder(-1, 0, object : UniqueIdOwner { override fun getUniqueId() = 9 }).resolveId())
    val d = EventDispatcher()
    ScrollHolder(d, 1, 2).dispatchVisibilityEvent(null, Rect(), Rect(), true)
    val ev = d.events.single() as VisibilityEvent
    // The dispatcher receives one VisibilityEvent, whose view tag is the third constructor
    // argument and whose surface id is the second.
    assertEquals(listOf(2, 1, true), listOf(ev.viewTag, ev.surfaceId, ev.isInProximity))
  }
}
