/*
 * Holds an integer tag and two untyped slots, first and second, and each method casts those slots
 * to the types it needs, so which methods can run depends on which constructor filled the slots.
 * The methods cover settling a JS promise from an HTTP call, writing JSON through a wrapped
 * JsonWriter, turning a partial wake lock on and off, counting and pooling per-key write locks,
 * action-mode callbacks, finding a scroll container, recording method signature enhancements and
 * loading debug meta properties. The constructor that takes only a tag fills both slots through
 * firstFor and secondFor. Of all the methods, only toString reads the tag, and only for tag 19,
 * which the single-subject constructor sets and appendPair feeds. A method called on a holder
 * whose slots came from a different constructor fails with a ClassCastException.
 */
package app.holder

import actionmode.CallbackWrapper
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import binary.BinaryClassFinder
import bridge.JsPromise
import cache.KeyedRegistry
import cache.WriteLock
import cache.WriteLockPool
import callbacks.MainThreadClient
import classdata.ClassDataSource
import classdata.ClassRecord
import collection.SimpleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import connection.HttpCall
import decode.BufferedStream
import decode.DecodeCallbacks
import delegate.AnimationListener
import delegate.WindowDelegate
import enhancement.MethodEnhancement
import enhancement.MethodSignatureBuilder
import events.RemovalEvent
import fetch.FetchModule
import fetch.FetchModuleInfo
import http.HttpCallback
import http.HttpResponse
import io.sentry.ILogger
import io.sentry.ObjectWriter
import io.sentry.SamplingSource
import io.sentry.SentryEnvelopeHeader
import io.sentry.SentryEnvelopeItem
import io.sentry.SentryLevel
import io.sentry.internal.debugmeta.IDebugMetaLoader
import io.sentry.protocol.SdkVersion
import io.sentry.protocol.SentryId
import io.sentry.vendor.gson.stream.JsonWriter
import logging.PlayerLog
import mapping.ClassMapping
import menu.MenuImpl
import menu.MenuWrapper
import metadata.MetadataVersion
import modes.ActionModeCompat
import names.ClassKey
import pool.BitmapPool
import presets.Presets
import reflect.ReflectClassIds
import registry.RegistryKey
import registry.RemovalListener
import runtime.ClassDataReader
import runtime.DescriptorEscaper
import scroll.ScrollHost
import serialization.ObjectSerializer
import signatures.SignatureTable
import state.Owner
import support.ClassLookup
import tables.StateTable
import transform.Transform
import util.Checks
import util.ExceptionCapturingStream
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.Writer
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.HashMap
import java.util.Properties
import java.util.WeakHashMap

/**
 * Each override below is correct only when first and second hold the types it casts to. For
 * example, the JSON writer methods need a JsonWriter in first, which the (Writer, maxDepth)
 * constructor provides.
 */
class TaggedHolder : HttpCallback, Transform, DecodeCallbacks, RemovalListener, ObjectWriter, IDebugMetaLoader,
    ClassDataSource {

    @JvmField val tag: Int
    /**
     * Set only by constructors in this class, whereas second is also filled lazily by snapshotMap
     * and updateWakeLock.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * Locking on the stream object means the markLimit change cannot interleave with other code
     * that synchronizes on the same stream. The limit becomes the current length of the backing
     * array.
     */
    override fun resetBuffer() {
        val buffer = first as BufferedStream
        synchronized(buffer) { buffer.markLimit = buffer.buffer.size }
    }

    override fun handleError(call: HttpCall, e: IOException) {
        // A canceled call settles the promise with null instead of rejecting it, so a cancellation
        // is not reported to the JS side as an error.
        if (call.canceled) {
            (first as JsPromise).resolve(null)
            return
        }
        // The same tag serves as both the log tag and the rejection code. When the exception has
        // no message, the log line is the text "null".
        val logTag = FetchModuleInfo.NAME
        Log.e(logTag, e.message.toString())
        (first as JsPromise).reject(logTag, e.message, e)
    }

    @Throws(IOException::class)
    override fun handleResponse(call: HttpCall, response: HttpResponse) {
        // The body text and headers are read before response.close(), and the promise is resolved
        // only after the response is closed. When the response has no body, "body" is stored as
        // null.
        val bundle = Bundle()
        val body = response.body
        val module = second as FetchModule
        bundle.putString("body", body?.text())
        bundle.putInt("status", response.code)
        bundle.putBundle("headers", FetchModule.headersToBundle(module, response.headers))
        response.close()
        (first as JsPromise).resolve(bundle)
    }

    /**
     * Synchronized so that concurrent first calls build only one snapshot. The copy is taken once,
     * so entries added to first afterwards do not appear. Because the map is unmodifiable, writing
     * through the returned MutableMap throws UnsupportedOperationException.
     */
    @Synchronized
    fun snapshotMap(): MutableMap<String, List<Any?>> {
        if (second == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<String, List<Any?>>))
        }
        return second as MutableMap<String, List<Any?>>
    }

    /**
     * Forwards to the delegate held by the Forwarder in first, which must itself implement
     * Transform.
     */
    override fun apply(o: Any?): Any? = ((first as Forwarder).delegate as Transform).apply(o)

    @Throws(IOException::class)
    override fun beginObject(): ObjectWriter {
        with(first as JsonWriter) {
            // The pending name is flushed before beforeValue, so the key and separator come before
            // the opening brace.
            writeDeferredName()
            beforeValue()
            // When the stack array is full its size is doubled before pushing, for example 32
            // entries grow to 64. Index stackSize is the next free slot.
            if (stackSize == stack.size) stack = stack.copyOf(stackSize * 2)
            // endObject passes the same value 3 as the first argument to close, so this push and
            // that call must be kept in step.
            stack[stackSize++] = 3
            out.write('{'.code)
        }
        return this
    }

    @Throws(IOException::class)
    override fun endObject(): ObjectWriter {
        (first as JsonWriter).close(3, 5, '}')
        return this
    }

    /**
     * Writes a JSON null for the pending name or array slot, depending on the writer's current
     * scope.
     */
    @Throws(IOException::class)
    fun nullValue(): ObjectWriter {
        (first as JsonWriter).nullValue()
        return this
    }

    override fun name(name: String?): ObjectWriter {
        with(first as JsonWriter) {
            // Rejects a null name, a name given while an earlier one is still pending, and a
            // writer whose stack depth is 0.
            if (name == null) throw NullPointerException("name == null")
            if (deferredName != null) throw IllegalStateException()
            check(stackSize != 0) { "JsonWriter is closed." }
            // Nothing is written yet: the next value method emits the name through
            // writeDeferredName, and a second name call before then fails the deferredName check
            // above.
            deferredName = name
        }
        return this
    }

    @Throws(IOException::class)
    override fun value(value: String?): ObjectWriter {
        with(first as JsonWriter) {
            // A null string goes to JsonWriter.nullValue instead of being written as a quoted
            // string.
            if (value == null) {
                nullValue()
            } else {
                writeDeferredName()
                beforeValue()
                string(value)
            }
        }
        return this
    }

    @Throws(IOException::class)
    override fun value(value: Boolean): ObjectWriter {
        with(first as JsonWriter) {
            writeDeferredName()
            beforeValue()
            // Written as bare literals, without quotes.
            out.write(if (value) "true" else "false")
        }
        return this
    }

    @Throws(IOException::class)
    override fun nullableValue(value: Boolean?): ObjectWriter {
        with(first as JsonWriter) {
            // A null Boolean becomes a JSON null, and a non-null one is written the same way as
            // value(Boolean).
            if (value == null) {
                nullValue()
            } else {
                writeDeferredName()
                beforeValue()
                out.write(if (value) "true" else "false")
            }
        }
        return this
    }

    @Throws(IOException::class)
    override fun value(value: Double): ObjectWriter {
        with(first as JsonWriter) {
            // The pending name is flushed before the finiteness check, so a rejected value still
            // leaves its name in the output.
            writeDeferredName()
            // NaN and infinities are accepted only when setLenient(true) has been called.
            if (!lenient && (value.isNaN() || value.isInfinite())) {
                throw IllegalArgumentException("Numeric values must be finite, but was $value")
            }
            beforeValue()
            // Double.toString supplies the text, for example 1.5 gives "1.5" and 1e21 gives
            // "1.0E21".
            out.append(value.toString())
        }
        return this
    }

    @Throws(IOException::class)
    override fun value(value: Long): ObjectWriter {
        with(first as JsonWriter) {
            writeDeferredName()
            beforeValue()
            // A Long is always finite, so unlike the floating-point methods it needs no lenient
            // check.
            out.write(value.toString())
        }
        return this
    }

    @Throws(IOException::class)
    override fun value(number: Number?): ObjectWriter {
        with(first as JsonWriter) {
            if (number == null) {
                nullValue()
            } else {
                writeDeferredName()
                val string = number.toString()
                // The check compares the number's text, so Float.NaN, whose toString is "NaN", is
                // rejected unless lenient, while a BigDecimal is written as whatever its toString
                // returns.
                if (!lenient && (string == "-Infinity" || string == "Infinity" || string == "NaN")) {
                    throw IllegalArgumentException("Numeric values must be finite, but was $number")
                }
                beforeValue()
                out.append(string)
            }
        }
        return this
    }

    @Throws(IOException::class)
    override fun newlineValue(): ObjectWriter {
        with(first as JsonWriter) {
            writeDeferredName()
            beforeValue()
            // Writes a bare newline in place of a value, after the usual name and separator
            // handling.
            out.append("\n")
        }
        return this
    }

    /**
     * Returns null after setIndent has been given null or an empty string.
     */
    override fun getIndent(): String? = (first as JsonWriter).indent

    /**
     * Controls the NaN and infinity checks in both value(Double) and value(Number).
     */
    override fun setLenient(lenient: Boolean) {
        (first as JsonWriter).lenient = lenient
    }

    override fun setIndent(indent: String?) {
        with(first as JsonWriter) {
            // A null or empty indent is cleared and the separator is ":" with no space; any other
            // indent is stored and the separator is ": ".
            if (indent.isNullOrEmpty()) {
                this.indent = null
                separator = ":"
            } else {
                this.indent = indent
                separator = ": "
            }
        }
    }

    @Throws(IOException::class)
    override fun value(logger: ILogger, value: Any?): ObjectWriter {
        (second as ObjectSerializer).serialize(this, logger, value)
        return this
    }

    /**
     * When the stream in second captured an exception while decoding, the decoded bitmap goes back
     * to the pool before the exception is rethrown, so it is not handed to the caller. When
     * nothing was captured, the method does nothing.
     */
    override fun onDecoded(bitmap: Bitmap?, pool: BitmapPool) {
        val exception = (second as ExceptionCapturingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    override fun toString(): String {
        when (tag) {
            19 -> {
                // For example, a subject of class Foo with entries "a=1" and "b=2" added by
                // appendPair gives "Foo{a=1, b=2}". The capacity of 100 is only an initial size.
                val builder = StringBuilder(100)
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val entries = first as ArrayList<*>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Works together with secondFor: for each tag, the two values must be the slot types that
         * the methods cast to. Tag 4 gives two empty weak references, so findScrollContainer skips
         * both caches. Tag 28 gives the ordered ArrayList and HashMap that collectImplementations
         * and getOrCreateList use. The default gives a HashMap and a WriteLockPool, as release
         * expects.
         */
        private fun firstFor(tag: Int): Any? = when (tag) {
            4 -> WeakReference<Any?>(null)
            6 -> WeakHashMap<Any?, Any?>()
            24 -> StateTable(Presets.base.first as StateTable, 0.toByte())
            27 -> HashMap<Any?, Any?>()
            28 -> ArrayList<Any?>()
            else -> HashMap<Any?, Any?>()
        }

        private fun secondFor(tag: Int): Any? = when (tag) {
            4 -> WeakReference<Any?>(null)
            6 -> HashMap<Any?, Any?>()
            // copyOf(10) pads the copied array with zeros, or truncates it, to exactly ten
            // entries.
            24 -> (Presets.base.second as LongArray).copyOf(10)
            28 -> HashMap<Any?, Any?>()
            // Leaves second null, which is the state snapshotMap needs before it takes its first
            // snapshot.
            27 -> null
            else -> WriteLockPool(0)
        }

        // Arch id byte, then a length-prefixed list of length-prefixed UTF-8 strings.
        @JvmStatic
        fun readAbiList(inputStream: InputStream): TaggedHolder {
            // A stream that ends early makes DataInputStream throw EOFException. Any arch id other
            // than 1 to 4 throws RuntimeException.
            val dataInputStream = DataInputStream(inputStream)
            val abi: String = when (val archId = dataInputStream.readByte().toInt()) {
                1 -> "arm64-v8a"
                2 -> "armeabi-v7a"
                3 -> "x86_64"
                4 -> "x86"
                else -> throw RuntimeException("Unrecognized arch id: $archId")
            }

            val outputs = ArrayList<String>()
            // The count and each string length are masked to unsigned 16-bit values in 0..65535.
            // For example, arch byte 3, a count of 1 and then a length of 2 followed by two bytes
            // give abi "x86_64" and a one-entry list.
            for (i in 0 until (dataInputStream.readShort().toInt() and 65535)) {
                val bytes = ByteArray(dataInputStream.readShort().toInt() and 65535)
                dataInputStream.readFully(bytes)
                outputs.add(String(bytes, StandardCharsets.UTF_8))
            }
            // The arguments resolve to the (String, ArrayList) constructor, which sets tag 7 and
            // stores a read-only view of the list.
            return TaggedHolder(abi, outputs)
        }

        @JvmStatic
        fun updateWakeLock(holder: TaggedHolder, enable: Boolean, stayAwake: Boolean) {
            // Synchronizing on the holder makes the lazy creation and the acquire or release
            // happen as one step.
            synchronized(holder) {
                if (enable && holder.second == null) {
                    // If the permission or the PowerManager is missing, the method returns with
                    // second still null, so a later enabling call tries again.
                    if ((holder.first as Context).checkSelfPermission("android.permission.WAKE_LOCK") != PackageManager.PERMISSION_GRANTED) {
                        PlayerLog.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback")
                        return
                    }
                    val powerManager = (holder.first as Context).getSystemService("power") as PowerManager?
                    if (powerManager == null) {
                        PlayerLog.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                        return
                    }
                    // Because the lock is not reference counted, a single release undoes any
                    // number of earlier acquire calls.
                    holder.second = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager")
                    (holder.second as PowerManager.WakeLock).setReferenceCounted(false)
                }
                val wakeLock = holder.second as PowerManager.WakeLock? ?: return
                // For example, calling with enable true and stayAwake false creates the lock if
                // needed and then releases it. Calling with enable false before any lock exists
                // returns at the line above.
                if (enable && stayAwake) wakeLock.acquire() else wakeLock.release()
            }
        }
    }

    /**
     * Builds "key=value" with a string template, so a null value appears as "key=null". toString
     * joins these entries.
     */
    fun appendPair(key: String, value: Any?) {
        (first as ArrayList<String>).add("$key=$value")
    }

    override fun findClassData(classId: ClassKey): ClassRecord? {
        val finder = first as BinaryClassFinder
        val reader = second as ClassDataReader
        reader.components().config
        // Returns null when no binary class is found for classId at the default metadata version.
        // Otherwise, the reader in second turns the found class into a record.
        val binaryClass = ClassLookup.find(finder, classId, MetadataVersion.defaultVersion) ?: return null
        ReflectClassIds.classKeyOf(binaryClass.klass).equals(classId)
        return reader.readClassData(binaryClass)
    }

    /**
     * Returns each toClass at most once, in the order its interface name was first registered. An
     * entry qualifies when its fromClass accepts sourceClass and its toClass is a subtype of
     * targetClass. An empty list means no match.
     */
    @Synchronized
    fun collectImplementations(sourceClass: Class<*>, targetClass: Class<*>): ArrayList<Class<*>> {
        val concretes = ArrayList<Class<*>>()
        for (interfaceName in first as ArrayList<String>) {
            val entries = (second as HashMap<String, List<ClassMapping>>)[interfaceName] ?: continue
            for (entry in entries) {
                // For example, with sourceClass ArrayList and targetClass Collection, an entry
                // from List to ArrayList qualifies: List accepts ArrayList, and ArrayList is a
                // Collection.
                if (entry.fromClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.toClass) && !concretes.contains(entry.toClass)) {
                    concretes.add(entry.toClass)
                }
            }
        }
        return concretes
    }

    /**
     * The user callback is told first, through the wrapped mode. After that, the window delegate
     * cancels any pending popup show, fades out the action mode view, clears actionMode, requests
     * insets and reports the destruction.
     */
    fun finishActionMode(mode: ActionModeCompat) {
        val wrapper = first as CallbackWrapper
        (wrapper.callback as ActionMode.Callback).onDestroyActionMode(wrapper.wrapperFor(mode))
        val appDelegate = second as WindowDelegate
        if (appDelegate.actionModePopup != null) {
            appDelegate.window.decorView.removeCallbacks(appDelegate.showActionModePopup)
        }
        if (appDelegate.actionModeView != null) {
            val fadeAnim = appDelegate.fadeAnim
            // A running fade is canceled before the new animator replaces it, so only one
            // animation drives the view's alpha.
            fadeAnim?.cancel()
            val animator = ViewCompat.animate(appDelegate.actionModeView)
            animator.alpha(0.0f)
            appDelegate.fadeAnim = animator
            animator.setListener(AnimationListener(2, this))
        }
        appDelegate.actionMode = null
        appDelegate.subDecor.requestApplyInsets()
        appDelegate.onActionModeDestroyed()
    }

    fun prepareActionMode(mode: ActionModeCompat, menu: Menu): Boolean {
        (second as WindowDelegate).subDecor.requestApplyInsets()
        val wrapper = first as CallbackWrapper
        val callback = wrapper.callback as ActionMode.Callback
        val modeWrapper = wrapper.wrapperFor(mode)
        val menus = wrapper.menus as SimpleMap<Any?, Any?>
        // Each framework menu is wrapped once and the wrapper is cached in menus, so repeated
        // prepares pass the callback the same MenuWrapper.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(wrapper.context as Context, menu as MenuImpl)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(modeWrapper, wrappedMenu)
    }

    /**
     * Counts how many threads are interested in each key. The entry is removed, and its lock is
     * offered back to the pool, only when the count reaches zero. For example, with a count of 2,
     * the first release leaves 1 and keeps the entry, and the second release removes it.
     */
    fun release(safeKey: String) {
        var writeLock: WriteLock? = null
        synchronized(this) {
            writeLock = (first as HashMap<*, *>)[safeKey] as WriteLock?
            Checks.checkNotNull("Argument must not be null", writeLock)
            val held = writeLock!!
            val interestedThreads = held.interestedThreads
            if (interestedThreads < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + held.interestedThreads)
            }
            held.interestedThreads = interestedThreads - 1
            if (held.interestedThreads == 0) {
                val removed = (first as HashMap<*, *>).remove(safeKey) as WriteLock
                // Checks that the entry removed for safeKey is the lock whose count just reached
                // zero.
                if (!removed.equals(held)) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + held
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                }
                val lockPool = second as WriteLockPool
                synchronized(lockPool.queue) {
                    // The pool keeps at most 10 spare locks, and any beyond that are not kept.
                    if (lockPool.queue.size < 10) {
                        lockPool.queue.offer(removed)
                    }
                }
            }
        }
        // The unlock runs after the holder's monitor is released, once the bookkeeping above is
        // done.
        writeLock!!.lock.unlock()
    }

    /**
     * Removes the entry for the key in first from the registry in second. The event itself is not
     * read.
     */
    override fun removeListener(event: RemovalEvent?) {
        ((second as KeyedRegistry).entries as MutableMap<Any?, Any?>).remove(first as RegistryKey)
    }

    /**
     * Looks in order at the view cached in second, then the scrollView of the host in first, and
     * finally walks down from owner.
     */
    fun findScrollContainer(owner: ViewGroup): ViewGroup? {
        var view: View? = owner
        val cached = (second as WeakReference<*>).get() as ViewGroup?
        if (cached != null) {
            return cached
        }
        val host = (first as WeakReference<*>).get() as ScrollHost?
        if (host != null) {
            val hostScrollView = host.scrollView()
            if (hostScrollView != null) {
                return hostScrollView
            }
        }
        // Walk down the first-child chain until a scrolling view is found.
        var found: ViewGroup?
        while (true) {
            if (view != null) {
                // The owner itself is checked first. Only child 0 is followed at each level, so a
                // scroll view under any later child is not found. For example, a FrameLayout whose
                // first child is a LinearLayout whose first child is a NestedScrollView returns
                // that NestedScrollView.
                if (view is ScrollView || view is NestedScrollView) {
                    found = view as ViewGroup
                    break
                }
                if (view is ViewGroup) {
                    if (view.childCount != 0) {
                        view = view.getChildAt(0)
                        continue
                    }
                }
            }
            // Reached when the chain ends at a view that is not a ViewGroup, or at an empty
            // ViewGroup.
            found = null
            break
        }
        return found
    }

    fun addMethod(name: String, qualifier: String, block: (MethodSignatureBuilder) -> Unit) {
        val signatures = (second as SignatureTable).entries
        val builder = MethodSignatureBuilder(this, name, qualifier)
        // The block fills in the builder's parameters and return type before the descriptor is
        // built from them.
        block.invoke(builder)
        val className = first as String
        val parameters = builder.parameters
        val parameterTypes = parameters.map { it.first }
        val returnType = builder.returnType.first
        // Each parameter type is passed through DescriptorEscaper.instance and joined without
        // separators. A return type longer than one character is wrapped as L...; while a
        // one-character type is kept as it is. For example, name "length" with no parameters and
        // return type "I" gives "length()I".
        val descriptor = name + "(" + parameterTypes.joinToString("", transform = DescriptorEscaper.instance) + ")" +
            (if (returnType.length > 1) "L$returnType;" else returnType)
        val key = "$className.$descriptor"
        val returnEnhancement = builder.returnType.second
        val parameterEnhancements = parameters.map { it.second }
        // The stored value pairs the return type's enhancement with each parameter's enhancement,
        // in parameter order.
        signatures.put(key, MethodEnhancement(returnEnhancement, parameterEnhancements, builder.info))
    }

    @Synchronized
    fun getOrCreateList(key: String): MutableList<Any?> {
        // A key is recorded in first only once, so first keeps the order in which keys were first
        // seen, and collectImplementations iterates in that order.
        if (!((first as ArrayList<String>).contains(key))) (first as ArrayList<String>).add(key)
        val providers = (second as HashMap<String, MutableList<Any?>>)
        var list = providers[key]
        // The list is created on the first request, and every later call with the same key returns
        // that same list.
        if (list == null) providers[key] = ArrayList<Any?>().also { list = it }
        return list!!
    }

    override fun loadDebugMeta(): List<Properties>? {
        val logger = second as ILogger
        val assets = (first as Context).assets
        try {
            // The use block closes the stream even when load throws.
            BufferedInputStream(assets.open("sentry-debug-meta.properties")).use { inputStream ->
                val props = Properties()
                props.load(inputStream)
                return listOf<Properties>(props)
            }
        } catch (e: FileNotFoundException) {
            logger.log(
                SentryLevel.INFO,
                "%s file was not found.",
                "sentry-debug-meta.properties"
            )
        } catch (e: IOException) {
            logger.log(
                SentryLevel.ERROR,
                "Error getting Proguard UUIDs.",
                e
            )
        } catch (e: RuntimeException) {
            logger.log(
                SentryLevel.ERROR,
                e,
                "%s file is malformed.",
                "sentry-debug-meta.properties"
            )
        }
        // Every failure path returns null instead of an empty list.
        return null
    }

    /**
     * allowErrors is not used, so this is the same as passing null for both slots.
     */
    constructor(tag: Int, allowErrors: Boolean) : this(tag, null, null)

    /**
     * Takes second before first. The Boolean marker is not read and only distinguishes this
     * constructor from the others.
     */
    constructor(second: Any?, first: Any?, tag: Int, marker: Boolean) {
        this.tag = tag
        this.second = second
        this.first = first
    }

    constructor(client: MainThreadClient) {
        this.tag = 1
        // The Handler is bound to the main looper, whichever thread builds the holder.
        this.second = Handler(Looper.getMainLooper())
        this.first = client
    }

    constructor(subject: Any?) {
        this.tag = 19
        this.second = subject
        // Tag 19 is the case that toString formats from the entries appendPair adds.
        this.first = ArrayList<Any?>()
    }

    constructor(sheet: FrameLayout) {
        this.tag = 9
        this.first = sheet
        // BottomSheetBehavior.from throws IllegalArgumentException when the sheet's layout params
        // carry no BottomSheetBehavior.
        this.second = BottomSheetBehavior.from(sheet)
    }

    constructor(owner: Owner) {
        this.tag = 21
        this.first = owner
        // Starts with an empty weak reference.
        this.second = WeakReference<Any?>(null)
    }

    constructor(writer: Writer, maxDepth: Int) {
        this.tag = 14
        // The JSON writer methods and value(logger, value) need this pairing of writer and
        // serializer.
        this.first = JsonWriter(writer)
        this.second = ObjectSerializer(maxDepth)
    }

    constructor(tag: Int) {
        this.tag = tag
        this.first = firstFor(tag)
        this.second = secondFor(tag)
    }

    constructor(context: Context, logger: ILogger) {
        this.tag = 17
        val applicationContext = context.applicationContext
        // The application context is kept in preference to the one passed in, which is used only
        // when applicationContext is null.
        this.first = applicationContext ?: context
        this.second = logger
    }

    constructor(abi: String, outputs: ArrayList<*>) {
        this.tag = 7
        this.first = abi
        // Stores a read-only view of outputs, so the list cannot be changed through this holder.
        this.second = Collections.unmodifiableList(outputs)
    }

    constructor(header: SentryEnvelopeHeader, items: List<*>) {
        this.tag = 16
        // The header and the items are checked for null before each is stored.
        com.facebook.imagepipeline.nativecode.Preconditions.requireNonNull("SentryEnvelopeHeader is required.", header)
        this.first = header
        com.facebook.imagepipeline.nativecode.Preconditions.requireNonNull("SentryEnvelope items are required.", items)
        this.second = items
    }

    constructor(source: SamplingSource, rate: Double?) {
        this.tag = 15
        this.first = source
        // The rate may be null.
        this.second = rate
    }

    constructor(eventId: SentryId, sdkVersion: SdkVersion, item: SentryEnvelopeItem) {
        this.tag = 16
        // The header's third argument is null. This has the same tag-16 layout as the (header,
        // items) constructor, with a one-item list.
        this.first = SentryEnvelopeHeader(eventId, sdkVersion, null)
        val items = ArrayList<Any?>(1)
        items.add(item)
        this.second = items
    }

    constructor(context: Context) {
        this.tag = 23
        // second stays null.
        this.first = context
    }

    constructor(editText: EditText) {
        this.tag = 0
        this.first = editText
        val watcher = EditTextWatcher(editText)
        this.second = watcher
        // The watcher is attached to the EditText when the holder is built.
        editText.addTextChangedListener(watcher)
        if (EditableFactory.instance == null) {
            // Double-checked creation: the lock ensures only one shared factory is built, and the
            // outer check skips locking once it exists.
            synchronized(EditableFactory.lock) {
                if (EditableFactory.instance == null) {
                    val factory = EditableFactory()
                    try {
                        // initialize false loads the class without running its static
                        // initializers.
                        EditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class stays unset when it cannot be loaded
                    }
                    EditableFactory.instance = factory
                }
            }
        }
        // Every EditText set up this way gets the same shared factory instance.
        editText.setEditableFactory(EditableFactory.instance)
    }

    constructor(table: SignatureTable, className: String) {
        // addMethod reads the class name from first and the table from second.
        this.tag = 20
        this.second = table
        this.first = className
    }
}
