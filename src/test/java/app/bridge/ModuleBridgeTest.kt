/*
 * Drives ModuleBridge under Robolectric through many constructor shapes, each of which gives the
 * object a different job. Each test builds the bridge with real files, bitmaps, views, tables or
 * Sentry types, then checks its results, its side effects on the objects passed in, and the exact
 * text of its failures. Several tests reach into the bridge's primary or secondary holder to set
 * up or inspect state. PropManager records the values its reflected setters receive.
 */
package app.bridge

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import anim.TimedSpec
import apierror.StatusException
import app.holder.TaggedHolder
import async.SuspendedCall
import atomicfile.FileLog
import bitmaps.BitmapFileEncoder
import com.facebook.react.bridge.JSApplicationIllegalArgumentException
import com.facebook.react.uimanager.PropSetter
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.ViewManagerSetter
import com.google.android.gms.common.api.Status
import control.NoBranchException
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import gmsclient.ListenerRegistry
import imageload.DigestKey
import imageload.LoadOptions
import imaging.ImageLoadException
import images.LoadImageException
import io.sentry.DataCategory
import io.sentry.SentryItemType
import metatables.QualifiedNameEntry
import metatables.QualifiedNameEntry.Kind.CLASS
import metatables.QualifiedNameEntry.Kind.LOCAL
import metatables.QualifiedNameEntry.Kind.PACKAGE
import metatables.QualifiedNameTable
import metatables.StringTable
import modules.ModuleCollector
import names.SymbolName
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pooling.BitmapRecycler
import pools.DigestPool
import provider.ContextComponent
import reflection.TypeRef
import serialerrors.DuplicateSerializerException
import serialization.ElementSerializer
import shared.DrawableResource
import shared.PointXyz
import taskapi.PendingTask
import tasks.TaskSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.Callable

/**
 * View manager whose setters are found by reflection. color records the value, margin records an
 * index-and-value pair, and bad always throws.
 */
private class PropManager : ViewManager<View, Any>() {
    val got = mutableListOf<Any?>()
    override fun getName() = "Mgr"
    fun color(v: View, x: Any?) { got += x }
    fun margin(v: View, i: Int, x: Any?) { got.add(listOf(i, x)) }
    fun bad(v: View, x: Any?): Unit = error("no")
}

@RunWith(RobolectricTestRunner::class)
class ModuleBridgeTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()
    private fun bitmap() = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)

    @Test
    fun j28AtomicFile() {
        val dir = tmp.newFolder()
        val f = File(dir, "a")
        val bak = File(dir, "a.bak")
        f.writeText("old")
        // Opening moves the existing file to the backup first, so the backup holds "old" while the
        // new stream writes one byte into a fresh file.
        ModuleBridge(f, bak).openAtomicFile().use { it.write(1) }
        assertEquals("old", bak.readText())
        assertEquals(1L, f.length())
        // With a backup present the file goes and the backup stays.
        ModuleBridge(f, bak).openAtomicFile().close()
        assertEquals(0L, f.length())
        assertEquals("old", bak.readText())
        // A failed rename is logged and writing goes on.
        FileLog.messages.clear()
        ModuleBridge(f, File(dir, "none/a.bak")).openAtomicFile().close()
        assertTrue(FileLog.messages.single().startsWith("Couldn't rename file $f"))
        // Missing parent directories of the target are created when the file is opened.
        val deep = File(dir, "x/y/z")
        ModuleBridge(deep, File(dir, "z.bak")).openAtomicFile().close()
        assertTrue(deep.isFile)
        // A path under a regular file cannot be created. The IOException names that path and keeps
        // the underlying failure as its cause.
        val bad = File(f, "sub")
        val e = assertThrows(IOException::class.java) { ModuleBridge(bad, File(dir, "b")).openAtomicFile() }
        assertEquals("Couldn't create $bad", e.message)
        assertNotNull(e.cause)
    }

    @Test
    fun j29DigestKeyIsCachedHexAndPoolGetsContainerBack() {
        var fed = 0
        val key = DigestKey { fed++; it.update("k".toByteArray()) }
        val b = ModuleBridge(0)
        val hex = MessageDigest.getInstance("SHA-256").digest("k".toByteArray()).joinToString("") { "%02x".format(it) }
        // Both calls return the lowercase SHA-256 hex of "k", and fed stays 1. This shows the
        // second call reuses the string stored on the key instead of feeding the digest again.
        assertEquals(hex, b.computeDigestKey(key))
        assertEquals(hex, b.computeDigestKey(key))
        assertEquals(1, fed)
        val pool = b.secondary as DigestPool
        // Empties the pool's free list, so any container found there afterwards was returned by
        // the failing call.
        pool.free.clear()
        // An exception thrown while feeding the key propagates to the caller, but the digest
        // container still goes back to the pool, leaving exactly one free entry.
        assertThrows(IllegalStateException::class.java) { b.computeDigestKey(DigestKey { error("x") }) }
        assertEquals(1, pool.free.size)
    }

    @Test
    fun j30QualifiedNames() {
        fun e(p: Int, s: Int, k: Enum<*>) = QualifiedNameEntry(p, s, k)
        // Each entry is a parent index, a string index and a kind, with -1 meaning no parent.
        // Entry 3 walks 3→2→1→0, joining packages with '/' and classes with '.', which gives
        // a/b/Outer.Inner.
        val r = ModuleBridge(
            StringTable(listOf("a", "b", "Outer", "Inner")),
            QualifiedNameTable(listOf(e(-1, 0, PACKAGE), e(0, 1, PACKAGE), e(1, 2, CLASS), e(2, 3, CLASS),
                e(-1, 2, LOCAL), e(4, 3, CLASS), e(-1, 2, CLASS), e(6, 3, CLASS), e(-1, 0, Thread.State.WAITING)))
        )
        assertEquals("a/b/Outer.Inner", r.buildPath(3))
        // Entry 7's parent, entry 6, is a class with no parent, so the path has no package prefix.
        assertEquals("Outer.Inner", r.buildPath(7))
        assertFalse(r.isCollapsed(3))
        // Entry 5 sits under the LOCAL entry 4, which makes it collapsed. Entry 3 has only package
        // and class ancestors, so it is not.
        assertTrue(r.isCollapsed(5))
        assertEquals("Inner", r.getString(3))
        // Entry 8's kind is an enum constant of another type, which no branch of the path builder
        // handles.
        assertThrows(NoBranchException::class.java) { r.buildPath(8) }
    }

    @Test
    fun j31PolymorphicSerializers() {
        val base = TypeRef(Any::class.java)
        val str = TypeRef(String::class.java)
        val sa = ElementSerializer("A")
        val c = ModuleCollector()
        // Each call builds a fresh bridge for base with one subclass and registers it into the
        // shared collector c, so conflicts are detected across separate bridges.
        fun reg(t: TypeRef, s: ElementSerializer) = ModuleBridge(base).apply { registerSubclass(t, s) }.registerPolymorphic(c)
        reg(str, sa)
        // Registering the same serializer again for the same type is accepted without error.
        reg(str, sa)
        // A different serializer for a type that already has one throws
        // DuplicateSerializerException.
        val dup = assertThrows(DuplicateSerializerException::class.java) { reg(str, ElementSerializer("B")) }
        assertEquals("Serializer for $str already registered in the scope of $base", dup.message)
        // A different subclass whose serializer reuses the serial name "A" is rejected with
        // IllegalArgumentException.
        val same = assertThrows(IllegalArgumentException::class.java) { reg(TypeRef(Number::class.java), ElementSerializer("A")) }
        assertTrue(same.message!!.startsWith("Multiple polymorphic serializers for base class '$base' have the same serial name 'A': 'class java.lang.Number' and "))
        // Only the first registration remains, in both the by-type map and the by-name map.
        assertEquals(mapOf(str to sa), c.polymorphicSerializers[base])
        assertEquals(mapOf("A" to sa), c.namedSerializers[base])
    }

    @Test
    fun j32SetProperty() {
        val m = PropManager()
        val u = ViewManagerSetter()
        for ((n, i) in listOf("color" to null, "margin" to 2, "bad" to null))
            // Registers one reflected setter per prop name. margin's 2 is an index passed ahead of
            // the value; the other props take no index.
            u.propSetters[n] = PropSetter(n, PropManager::class.java.methods.first { it.name == n }, i)
        val d = ModuleBridge(m, u)
        val v = View(app)
        d.setProperty(v, "color", 5)
        d.setProperty(v, "margin", 7)
        // A prop name with no registered setter is ignored without error.
        d.setProperty(v, "nope", 1)
        assertEquals(listOf(5, listOf(2, 7)), m.got)
        // The shared argument arrays are left all null after each call, so no prop value stays
        // referenced between calls.
        assertTrue(PropSetter.ARGS.get().all { it == null } && PropSetter.INDEXED_ARGS.get().all { it == null })
        // An exception inside a setter is rethrown with the prop name and manager name in its
        // message, keeping the reflective InvocationTargetException as the cause.
        val e = assertThrows(JSApplicationIllegalArgumentException::class.java) { d.setProperty(v, "bad", 1) }
        assertEquals("Error while updating property 'bad' of a view managed by: Mgr", e.message)
        assertTrue(e.cause is InvocationTargetException)
    }

    @Test
    fun j33ImageResults() {
        val bmp = bitmap()
        val ok = SuspendedCall()
        // With no source URI, a ready bitmap becomes the suspended call's result directly.
        ModuleBridge(ok, null).onBitmapReady(bmp)
        assertSame(bmp, ok.result)
        // On failure the call resumes with a wrapper whose exception field holds a
        // LoadImageException naming the URI. The helper returns that exception's cause so each
        // mapping can be checked.
        fun fail(e: Exception): Throwable? {
            val call = SuspendedCall()
            ModuleBridge(call, Uri.parse("u:1")).onFailure(e)
            val le = call.result!!.javaClass.getField("exception").get(call.result) as LoadImageException
            assertEquals("Could not load the image: u:1", le.message)
            return le.cause
        }
        val coded = CodedException("C", "m", null)
        // A CodedException passes through unchanged as the cause.
        assertSame(coded, fail(coded))
        val cause = Exception()
        // An ImageLoadException becomes a CodedException with the generic Android code, keeping
        // the same message and the same cause.
        val w = fail(ImageLoadException("bad", cause)) as CodedException
        assertEquals(listOf("ERR_UNSPECIFIED_ANDROID_EXCEPTION", "bad"), listOf(w.code, w.message))
        assertSame(cause, w.cause)
        // Any other exception is wrapped as UnexpectedException.
        assertTrue(fail(Exception()) is UnexpectedException)
    }

    @Test
    fun j33FilesAndBytes() {
        val f = tmp.newFile()
        val enc = ModuleBridge(BitmapRecycler(), BitmapFileEncoder())
        // Encoding a bitmap drawable writes a non-empty file and reports success.
        assertTrue(enc.encodeBitmap(DrawableResource(BitmapDrawable(app.resources, bitmap())), f, LoadOptions()))
        assertTrue(f.length() > 0)
        assertEquals(2, enc.getCacheMode(LoadOptions()))
        var n = 0
        // The callable returns null on its first call and a byte array after that. A null result
        // comes back as an empty array.
        val b = ModuleBridge(Callable { if (++n < 2) null else byteArrayOf(1) })
        assertEquals(0, b.getBytes().size)
        assertArrayEquals(byteArrayOf(1), b.getBytes())
        // A third getBytes leaves n at 2. The non-null result is kept, and the callable is not
        // called again.
        b.getBytes()
        assertEquals(2, n)
        val png = ByteArrayOutputStream().also { bitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Decoding a still PNG as an animated image fails, because the decoder produces a drawable
        // of another type.
        val e = assertThrows(IOException::class.java) {
            ModuleBridge.decodeAnimatedImage(ImageDecoder.createSource(ByteBuffer.wrap(png)), 1, 1, LoadOptions())
        }
        assertTrue(e.message!!.startsWith("Received unexpected drawable type"))
    }

    @Test
    fun j33TasksNamesAndFields() {
        val b = ModuleBridge(10)
        val s1 = TaskSource()
        val s2 = TaskSource()
        // Puts two task sources in the bridge's map, with s1 flagged true and s2 flagged false.
        @Suppress("UNCHECKED_CAST")
        (b.secondary as MutableMap<Any?, Any?>).putAll(mapOf(s1 to true, s2 to false))
        val st = Status(8, "x")
        // With false, only the source flagged true receives a StatusException carrying st. With
        // true, the false-flagged source receives one too.
        b.notifyCallbacks(false, st)
        assertSame(st, (s1.error as StatusException).status)
        assertNull(s2.error)
        b.notifyCallbacks(true, st)
        assertTrue(s2.error is StatusException)

        // Completing a task removes the bridge's own source from the registry's pending set.
        val reg = ListenerRegistry()
        reg.pendingSources += s1
        ModuleBridge(reg, s1).onComplete(PendingTask {})
        assertTrue(reg.pendingSources.isEmpty())

        // nameChild joins the symbol name and the descriptor into one name and sets this bridge as
        // the child's owner.
        val v = b.nameChild(SymbolName("get"), "()I")
        assertEquals("get()I", v.name.name)
        assertSame(b, v.owner)

        // The created component holds the application itself, not the ContextWrapper it was given,
        // along with a TimedSpec.
        val pc = ModuleBridge(ContextWrapper(app)).createPlatformView() as ContextComponent
        assertSame(app, pc.context)
        assertTrue(pc.spec is TimedSpec)

        val p = PointXyz(0)
        p.x[0] = 2; p.y[0] = 3; p.z[0] = 5
        // Starting from x=2, y=3, z=5 and a first long of 7, the bridge leaves 14, 15, 35 and 6 in
        // the same slots.
        val r = ModuleBridge(TaggedHolder(0, p, LongArray(10).also { it[0] = 7 }))
        val q = r.primary as PointXyz
        assertEquals(listOf(14L, 15L, 35L, 6L), listOf(q.x[0], q.y[0], q.z[0], (r.secondary as LongArray)[0]))

        ("Event Error Session Session Transaction Transaction UserFeedback UserReport Feedback Feedback Profile Profile " +
            "ProfileChunk ProfileChunkUi Attachment Attachment CheckIn Monitor ReplayVideo Replay Log LogItem Span Span " +
            "TraceMetric TraceMetric ClientReport Default").split(" ").chunked(2).forEach { (t, c) ->
            assertEquals(DataCategory.valueOf(c), ModuleBridge.toDataCategory(SentryItemType.valueOf(t)))
        }
    }
}
