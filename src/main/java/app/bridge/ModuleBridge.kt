/*
 * Adapts one object to many unrelated callback interfaces by keeping two untyped slots, primary
 * and secondary, whose contents depend on the constructor used. Each interface method casts the
 * slots to the types it needs. Serializer registration, HTTP promise handling, atomic file
 * opening, task error fan-out, React view props, Sentry lost-event counting and logging, image
 * callbacks, digest caching and name-table lookups all read the same two fields. A method
 * therefore works only on an instance built by the constructor that filled the slots with its
 * types; any other pairing fails with a ClassCastException at the first cast.
 */
package app.bridge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.LruCache
import android.util.SparseIntArray
import android.view.View

import androidx.fragment.app.k0_2

import animated.DecodeSizer
import animated.DrawableResult

import apierror.StatusException

import async.SuspendedCall

import atomicfile.FileLog
import atomicfile.SyncedOutputStream

import availability.AvailabilityChecker

import bitmaps.BitmapFileEncoder
import bitmaps.BitmapResourceHolder

import calls.HttpCall

import com.facebook.react.bridge.JSApplicationIllegalArgumentException
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.PropSetter
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.ViewManagerSetter
import com.google.android.gms.common.api.Status

import control.NoBranchException

import curve.FieldOps

import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException

import factories.CallOptions
import factories.ObjectFactory

import fetch.FetchConstants
import fetch.FetchHelper

import gmsclient.ListenerRegistry

import hex.HexTable

import app.holder.TaggedHolder

import http.HttpBody
import http.HttpCallback
import http.HttpResponse

import imagecallback.BitmapCallback

import imageload.DigestKey
import imageload.DiskEncoder
import imageload.LoadOptions

import images.LoadImageException

import imaging.ImageLoadException

import io.sentry.DataCategory
import io.sentry.ILogger
import io.sentry.SentryEnvelopeHeader
import io.sentry.SentryEnvelopeItem
import io.sentry.SentryItemType
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.clientreport.ClientReport
import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.DiscardedEvent
import io.sentry.clientreport.IClientReportRecorder
import io.sentry.util.LazyEvaluator

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import jsbridge.PromiseHandle

import logging.LogHelper

import maps.CompactMap

import metadata.QualifiedNameResolver

import metatables.QualifiedNameEntry
import metatables.QualifiedNameTable
import metatables.StringTable

import modules.ModuleCollector

import names.SymbolName

import poolfactory.PoolFactory

import pooling.BitmapRecycler

import pools.DigestPool

import provider.ComponentFactory
import provider.ContextComponent
import provider.PlatformComponent

import reflection.TypeRef

import app.video.render.ScrollHolder

import reports.CountStorage

import serialerrors.DuplicateSerializerException

import serialization.ElementSerializer

import settings.SettingEntry

import shared.DrawableResource
import shared.PointXyz

import signature.SignatureName

import taskapi.PendingTask

import tasks.TaskCompleteListener
import tasks.TaskSource

import text.StringHelper

import time.DateHelper

import tuples.Trio

import visitor.MemberVisitor

/**
 * Holds two untyped slots whose meaning depends on the constructor used; each implemented
 * callback reads them as the types it needs.
 */
open class ModuleBridge(var primary: Any?, var secondary: Any?) :
    TaskCompleteListener, HttpCallback, ViewManagerDelegate<View>, BitmapCallback, DiskEncoder, ILogger,
    IClientReportRecorder, ComponentFactory, QualifiedNameResolver {

    /**
     * Stores the setting in primary and the name in secondary. The options argument is not kept.
     */
    constructor(name: String, setting: SettingEntry, options: CallOptions) : this(setting, name)

    /**
     * Puts the base class in primary and an empty list in secondary. registerSubclass appends
     * (subclass, serializer) pairs to that list, and registerPolymorphic later reads the pairs
     * back.
     */
    constructor(baseClass: TypeRef) : this(baseClass, ArrayList<Any?>())

    /**
     * Picks the slot contents by kind. Kind 10 gives two synchronized weak maps for
     * notifyCallbacks. Kind 17 gives a SparseIntArray and the default AvailabilityChecker. Kind 24
     * gives a PointXyz and a LongArray of 10 for multiplyInto. Kind 25 gives two lists, kind 27 an
     * AtomicReference and a CompactMap, and kind 29 fills only secondary. Any other value, such as
     * 0, gives an LruCache with a maximum of 1000 entries and a thread-safe pool for
     * computeDigestKey.
     */
    constructor(kind: Int) : this(null, null) {
        when (kind) {
            10 -> {
                // Both maps are wrapped in synchronizedMap because notifyCallbacks locks on the
                // map objects themselves while copying them. The WeakHashMap keys can be dropped
                // once nothing else references them.
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            17 -> {
                primary = SparseIntArray()
                secondary = AvailabilityChecker.defaultInstance
            }
            24 -> {
                primary = PointXyz(24)
                secondary = LongArray(10)
            }
            25 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
            27 -> {
                primary = AtomicReference<Any?>()
                secondary = CompactMap(0)
            }
            // Primary stays null here; only the map in secondary is set.
            29 -> secondary = HashMap<Any?, Any?>()
            else -> {
                primary = LruCache<Any?, Any?>(1000)
                secondary = PoolFactory.threadSafe(10, ObjectFactory(9))
            }
        }
    }

    /**
     * Counters live in a CountStorage in primary, and the Sentry options in secondary. The
     * counting, recording and report methods below rely on this layout.
     */
    constructor(options: SentryOptions) : this(CountStorage(7, 0.toByte()), options)

    /**
     * Keeps the application context instead of the one passed in, so the slot does not hold a
     * shorter-lived context such as an activity. createPlatformView reads both slots.
     */
    constructor(context: Context) : this(null, null) {
        primary = context.applicationContext
        secondary = ScrollHolder(4)
    }

    /**
     * Must delegate to this(24) first: multiplyInto casts primary to PointXyz and secondary to
     * LongArray, and only kind 24 puts those objects in place.
     */
    constructor(partial: TaggedHolder) : this(24) {
        multiplyInto(this, partial)
    }

    /**
     * Leaves primary null so the first getBytes call runs the callable.
     */
    constructor(bytesSource: Callable<*>) : this(null, bytesSource)

    constructor() : this(null, null)

    /**
     * Only appends the pair. Duplicates and name clashes are checked later, in
     * registerPolymorphic.
     */
    fun registerSubclass(subclass: TypeRef, serializer: ElementSerializer) {
        (this.secondary as ArrayList<Any?>).add(Pair(subclass, serializer))
    }

    /**
     * Merges every pending pair into two nested maps of the collector, both keyed first by the
     * base class in primary. polymorphicSerializers maps concrete class to serializer, and
     * namedSerializers maps serial name to serializer. Each pair either updates both maps or
     * throws before changing either.
     */
    fun registerPolymorphic(collector: ModuleCollector) {
        for (pair in (this.secondary as ArrayList<Pair<*, *>>)) {
            val concreteClass = pair.first as TypeRef
            val concreteSerializer = pair.second as ElementSerializer
            val baseClass = this.primary as TypeRef
            val serialName = concreteSerializer.getDescriptor().serialName()
            val polyMap = collector.polymorphicSerializers as HashMap<Any?, Any?>
            // The per-base-class inner maps are created on first use, so the first subclass of a
            // base class starts with empty maps.
            var polyPerClass = polyMap.get(baseClass)
            if (polyPerClass == null) {
                polyPerClass = HashMap<Any?, Any?>()
                polyMap[baseClass] = polyPerClass
            }
            val polyMapValues = polyPerClass as MutableMap<Any?, Any?>
            val existing = polyMapValues.get(concreteClass) as ElementSerializer?
            val strMap = collector.namedSerializers as HashMap<Any?, Any?>
            var strPerClass = strMap.get(baseClass)
            if (strPerClass == null) {
                strPerClass = HashMap<Any?, Any?>()
                strMap[baseClass] = strPerClass
            }
            val strMapValues = strPerClass as MutableMap<Any?, Any?>
            // Registering the same serializer object for a class again is allowed. Its old
            // serial-name entry is removed so it can be re-added below. A different serializer for
            // the same class throws DuplicateSerializerException.
            if (existing != null) {
                if (existing != concreteSerializer) {
                    throw DuplicateSerializerException(
                        "Serializer for $concreteClass already registered in the scope of $baseClass"
                    )
                }
                strMapValues.remove(existing.getDescriptor().serialName())
            }
            // After that removal, any serializer still found under this serial name belongs to
            // another concrete class, so the name would be ambiguous.
            val existingByName = strMapValues.get(serialName) as ElementSerializer?
            if (existingByName != null) {
                // Scans the class map for the entry whose value is the very same clashing
                // serializer, only to name it in the error. The result is null if no entry
                // matches.
                val iterator = (polyMap.get(baseClass)!! as Map<*, *>).entries.asSequence().iterator()
                var candidate: Any? = null
                do {
                    if (!iterator.hasNext()) {
                        candidate = null
                        break
                    }
                    candidate = iterator.next()
                } while ((candidate as Map.Entry<*, *>).value !== existingByName)
                val conflict = candidate as Map.Entry<*, *>?
                throw IllegalArgumentException(
                    "Multiple polymorphic serializers for base class '$baseClass' have the same serial name '$serialName'" +
                        ": '$concreteClass' and '$conflict'"
                )
            }
            // Both maps are written together so lookups by class and by name stay in step.
            polyMapValues[concreteClass] = concreteSerializer
            strMapValues[serialName] = concreteSerializer
        }
    }

    /**
     * Turns the response into a Bundle with the body text, the numeric status and the headers
     * converted by FetchHelper. It then resolves the promise stored in primary.
     */
    @Throws(IOException::class)
    override fun resolveHttpResponse(call: HttpCall, response: HttpResponse) {
        val bundle = Bundle()
        val fetchHelper = this.secondary as FetchHelper
        val body: HttpBody? = response.body
        // A missing body stores a null string under "body" rather than omitting the key.
        bundle.putString("body", body?.readText())
        bundle.putInt("status", response.code)
        bundle.putBundle("headers", FetchHelper.toHeadersBundle(fetchHelper, response.headers))
        // The response is closed after the body and headers have been read and before the promise
        // is resolved.
        response.close()
        (this.primary as PromiseHandle).resolve(bundle)
    }

    /**
     * Logs the message under the fetch tag, then rejects the promise in primary using that tag as
     * the error code.
     */
    override fun onRequestFailure(call: HttpCall, error: IOException) {
        val tag = FetchConstants.tag
        Log.e(tag, error.message.toString())
        (this.primary as PromiseHandle).reject(tag, error.message, error)
    }

    /**
     * Keeps the previous contents before opening the file for writing. If the file exists and
     * there is no backup yet, the file is renamed to the backup. If a backup already exists, that
     * backup is kept and the current file is deleted. A failed rename is only logged, and opening
     * continues.
     */
    @Throws(IOException::class)
    fun openAtomicFile(): SyncedOutputStream {
        val backup = this.secondary as File
        val file = this.primary as File
        if (file.exists()) {
            if (!backup.exists()) {
                if (!file.renameTo(backup)) {
                    FileLog.log("AtomicFile", "Couldn't rename file $file to backup file $backup")
                }
            } else {
                file.delete()
            }
        }
        // The first FileNotFoundException is taken to mean the parent directories are missing.
        // They are created and opening is retried once. If there is no parent, or mkdirs returns
        // false (which also happens when the directories already exist), an IOException wraps the
        // original error.
        return try {
            SyncedOutputStream(file)
        } catch (firstError: FileNotFoundException) {
            val parentFile = file.parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException(StringHelper.withPrefix(file, "Couldn't create "), firstError)
            } else {
                try {
                    SyncedOutputStream(file)
                } catch (secondError: FileNotFoundException) {
                    throw IOException(StringHelper.withPrefix(file, "Couldn't create "), secondError)
                }
            }
        }
    }

    /**
     * Copies both maps while holding each map's own lock, then iterates over the copies without
     * the locks, so concurrent changes cannot break the loops. Map values are Boolean flags. With
     * includeAll true every entry is handled; otherwise only entries flagged true are.
     */
    fun notifyCallbacks(includeAll: Boolean, status: Status) {
        val primaryCopy: HashMap<Any?, Any?>
        synchronized(this.primary as Map<*, *>) {
            primaryCopy = HashMap(this.primary as Map<Any?, Any?>)
        }
        val secondaryCopy: HashMap<Any?, Any?>
        synchronized(this.secondary as Map<*, *>) {
            secondaryCopy = HashMap(this.secondary as Map<Any?, Any?>)
        }
        for (entry in primaryCopy.entries) {
            if (includeAll || (entry.value as Boolean)) {
                // Keys of the first map are never handled here and always fail.
                entry.key!!.javaClass
                throw ClassCastException()
            }
        }
        // Each selected TaskSource is failed with a StatusException wrapping the given status.
        // trySetError is used rather than a plain set call.
        for (entry in secondaryCopy.entries) {
            if (!includeAll && !(entry.value as Boolean)) continue
            (entry.key as TaskSource).trySetError(StatusException(status))
        }
    }

    /**
     * Builds the child name by plain concatenation, for example "get" plus "Value" gives
     * "getValue". No separator is added.
     */
    fun nameChild(name: SymbolName, suffix: String): MemberVisitor {
        val fullName = name.asString() + suffix
        return MemberVisitor(this, SignatureName(fullName))
    }

    /**
     * Creates a new ContextComponent on each call, using the stored context and a fresh object
     * from ScrollHolder.create.
     */
    override fun createPlatformView(): PlatformComponent {
        return ContextComponent(this.primary as Context, (this.secondary as ScrollHolder).create())
    }

    /** Returns the cached bytes, loading them once from the callable if there are none yet. */
    @Throws(Exception::class)
    fun getBytes(): ByteArray {
        // The callable runs only while primary is still null. If it returns null, primary stays
        // null, the callable runs again on the next call, and this call returns an empty array.
        if (this.primary == null) {
            val callable = this.secondary as Callable<*>?
            if (callable != null) {
                this.primary = callable.call() as ByteArray?
            }
        }
        val bytes = this.primary as ByteArray?
        if (bytes != null) {
            return bytes
        }
        return ByteArray(0)
    }

    /**
     * Returns 2 for every options value.
     */
    override fun getCacheMode(options: LoadOptions): Int = 2

    /**
     * Unwraps the resource's BitmapDrawable into its Bitmap and pairs it with the recycler from
     * primary. The encoder in secondary then writes it to the file. A drawable that is not a
     * BitmapDrawable fails the cast.
     */
    override fun encodeBitmap(data: Any?, file: File?, options: LoadOptions): Boolean {
        val resource = data as DrawableResource
        return (this.secondary as BitmapFileEncoder).encode(
            BitmapResourceHolder((resource.get() as BitmapDrawable).bitmap, this.primary as BitmapRecycler),
            file,
            options
        )
    }

    /**
     * Walks from the given entry up through parentIndex until it reaches -1, prepending each short
     * name, so both lists end up in root-first order. Entries of kind ordinal 1 go to parts;
     * ordinals 0 and 2 go to extraParts, and ordinal 2 also sets the flag. For example, "Inner"
     * (ordinal 0) whose parent is "Outer" (ordinal 0), whose parent is "pkg" (ordinal 1), gives
     * parts [pkg] and extraParts [Outer, Inner].
     */
    fun buildNameParts(index: Int): Trio {
        val parts = LinkedList<String>()
        val extraParts = LinkedList<String>()
        var isInvalid = false
        var currentIndex = index
        while (currentIndex != -1) {
            val node = (this.secondary as QualifiedNameTable).names[currentIndex] as QualifiedNameEntry
            val stringTable = this.primary as StringTable
            val component = stringTable.strings[node.shortNameIndex] as String
            val kind = node.kind!!
            when (kind.ordinal) {
                0 -> extraParts.addFirst(component)
                1 -> parts.addFirst(component)
                2 -> {
                    extraParts.addFirst(component)
                    isInvalid = true
                }
                else -> throw NoBranchException(0)
            }
            currentIndex = node.parentIndex
        }
        return Trio(parts, extraParts, isInvalid)
    }

    /**
     * Joins the first list with "/" and the second with ".", then joins the two with "/". The
     * example above gives "pkg/Outer.Inner". With no first-list parts, the result is just
     * "Outer.Inner".
     */
    override fun buildPath(index: Int): String {
        val nameParts = buildNameParts(index)
        val packageParts = nameParts.first as List<*>
        val className = (nameParts.second as List<*>).joinToString(".")
        return if (packageParts.isEmpty()) className
        else packageParts.joinToString("/") + "/" + className
    }

    /**
     * Looks up the setter by property name; names with no registered setter are ignored silently.
     * Setters without an index are called as (view, value), and indexed ones as (view, index,
     * value). In both cases the value goes through getValueOrDefault with the view's context
     * first.
     */
    override fun setProperty(view: View, propName: String, value: Any?) {
        val propertyUpdater = this.secondary as ViewManagerSetter
        val viewManager = this.primary as ViewManager<*, *>
        val prop = propertyUpdater.propSetters.get(propName) as PropSetter?
        if (prop != null) {
            val setterName = prop.propName
            val propIndex = prop.index
            try {
                val setterArgs: Array<Any?>
                if (propIndex == null) {
                    // The argument array comes from a shared PropSetter holder rather than being
                    // allocated per call. It is emptied after the call so the view and value are
                    // not kept by it.
                    setterArgs = PropSetter.ARGS.get() as Array<Any?>
                    setterArgs[0] = view
                    setterArgs[1] = prop.getValueOrDefault(view.getContext(), value)
                } else {
                    setterArgs = PropSetter.INDEXED_ARGS.get() as Array<Any?>
                    setterArgs[0] = view
                    setterArgs[1] = propIndex
                    setterArgs[2] = prop.getValueOrDefault(view.getContext(), value)
                }
                prop.setter.invoke(viewManager, *setterArgs)
                Arrays.fill(setterArgs, null)
            } catch (e: Throwable) {
                LogHelper.log(ViewManager::class.java, "Error while updating prop $setterName", e)
                throw JSApplicationIllegalArgumentException(
                    k0_2.concat("Error while updating property '", setterName, "' of a view managed by: ")
                        .append(viewManager.getName()).toString(),
                    e
                )
            }
        }
    }

    /**
     * Commands are accepted and ignored.
     */
    override fun receiveCommand(view: View, commandName: String, args: ReadableArray) {
    }

    /**
     * Records a single lost item for the given discard reason.
     *
     * @param discardReason The DiscardReason why the item was lost
     * @param dataCategory The data category of the lost item
     */
    override fun recordLostEvent(discardReason: DiscardReason, dataCategory: DataCategory) {
        recordLostEvent(discardReason, dataCategory, 1L)
    }

    /**
     * Records lost items for the given discard reason.
     *
     * @param discardReason The DiscardReason why the item was lost
     * @param dataCategory The data category of the lost item
     * @param count The amount of data in the category that was lost
     */
    override fun recordLostEvent(discardReason: DiscardReason, dataCategory: DataCategory, count: Long) {
        // A failure while counting is logged through the options' logger instead of being rethrown
        // to the caller.
        try {
            incrementLostCount(discardReason.reason, dataCategory.category, count)
            invokeOnDiscard()
        } catch (e: Throwable) {
            (this.secondary as SentryOptions).logger.log(SentryLevel.ERROR, e, "Unable to record lost event.")
        }
    }

    /**
     * Records an item of the envelope as lost
     *
     * @param discardReason The DiscardReason why the item was lost
     * @param item The EnvelopeItem in the envelope that was dropped
     */
    override fun recordLostEnvelopeItem(discardReason: DiscardReason, item: SentryEnvelopeItem?) {
        // A null item is ignored. A lost client report has its counts added back, so its earlier
        // losses are still reported later. Other items are counted by their data category, with
        // extra counts for transactions, logs and metrics.
        val single: Long = 1L
        val options = this.secondary as SentryOptions
        if (item == null) return
        try {
            val type = item.header.type
            if (SentryItemType.ClientReport == type) {
                try {
                    // A report that cannot be parsed is only logged at ERROR, without the
                    // exception.
                    restoreLostCounts(item.getClientReport(options.serializer))
                } catch (e: Exception) {
                    options.logger.log(
                        SentryLevel.ERROR,
                        "Unable to restore counts from previous client report."
                    )
                }
            } else {
                val category = toDataCategory(type)
                if (category == DataCategory.Transaction) {
                    // If the transaction cannot be parsed, only the single transaction is counted
                    // and its spans are skipped.
                    val transaction = item.getTransaction(options.serializer)
                    if (transaction != null) {
                        val spans = transaction.spans
                        // Adds the child span count plus one; a transaction with 3 spans adds 4 to
                        // the span category.
                        incrementLostCount(
                            discardReason.reason,
                            DataCategory.Span.category,
                            spans.size + 1L
                        )
                        invokeOnDiscard()
                    }
                    incrementLostCount(discardReason.reason, category.category, single)
                    invokeOnDiscard()
                } else if (category == DataCategory.LogItem) {
                    // Counts both items and payload size. For example, 20 logs in a 4096-byte item
                    // add 20 to LogItem and 4096 to LogByte. An unparsable item adds nothing and
                    // is only logged.
                    val logs = item.getLogs(options.serializer)
                    if (logs != null) {
                        val itemCount = logs.items.size.toLong()
                        incrementLostCount(discardReason.reason, category.category, itemCount)
                        incrementLostCount(
                            discardReason.reason,
                            DataCategory.LogByte.category,
                            item.data.size.toLong()
                        )
                        invokeOnDiscard()
                    } else {
                        options.logger.log(
                            SentryLevel.ERROR,
                            "Unable to parse lost logs envelope item."
                        )
                    }
                } else if (category == DataCategory.TraceMetric) {
                    // An unparsable metrics item adds nothing and is only logged.
                    val metrics = item.getMetrics(options.serializer)
                    if (metrics != null) {
                        val itemCount = metrics.items.size.toLong()
                        incrementLostCount(discardReason.reason, category.category, itemCount)
                        invokeOnDiscard()
                    } else {
                        options.logger.log(
                            SentryLevel.ERROR,
                            "Unable to parse lost metrics envelope item."
                        )
                    }
                } else {
                    // Any other category, including Default for unmapped types, counts as one lost
                    // item.
                    incrementLostCount(discardReason.reason, category.category, single)
                    invokeOnDiscard()
                }
            }
        } catch (e: Throwable) {
            options.logger.log(SentryLevel.ERROR, e, "Unable to record lost envelope item.")
        }
    }

    /**
     * Records the items of the envelope as lost
     *
     * @param discardReason The DiscardReason why the item was lost
     * @param envelope The Envelope that was dropped
     */
    override fun recordLostEnvelope(discardReason: DiscardReason, envelope: TaggedHolder?) {
        // A null envelope is ignored. Each item in the holder's second value goes through
        // recordLostEnvelopeItem, which handles its own errors. The outer catch covers failures of
        // the iteration itself.
        if (envelope != null) {
            try {
                for (item in envelope.second as Iterable<SentryEnvelopeItem>) {
                    recordLostEnvelopeItem(discardReason, item)
                }
            } catch (e: Throwable) {
                (this.secondary as SentryOptions).logger
                    .log(SentryLevel.ERROR, e, "Unable to record lost envelope.")
            }
        }
    }

    /**
     * Drains every counter with getAndSet(0), so each loss is reported once, and leaves counters
     * at zero out of the report. If nothing was lost, the same envelope object is returned.
     * Otherwise a new holder is built with the original header, the original items and one
     * client-report item appended. The input envelope is not modified.
     */
    override fun attachReportToEnvelope(envelope: TaggedHolder): TaggedHolder {
        val options = this.secondary as SentryOptions
        val now = DateHelper.currentDate()
        val storage = this.primary as CountStorage
        val counts = ArrayList<DiscardedEvent>()
        for (entry in ((storage.lazyCounts as LazyEvaluator<*>).value as Map<*, *>).entries) {
            val quantity = (entry.value as AtomicLong).getAndSet(0L)
            if (quantity > 0L) {
                counts.add(
                    DiscardedEvent(
                        (entry.key as ClientReportKey).reason,
                        (entry.key as ClientReportKey).category,
                        quantity
                    )
                )
            }
        }
        val report = if (counts.isEmpty()) {
            null
        } else {
            ClientReport(now, counts)
        }
        if (report == null) return envelope
        try {
            options.logger.log(SentryLevel.DEBUG, "Attaching client report to envelope.")
            val items = ArrayList<SentryEnvelopeItem>()
            for (item in envelope.second as Iterable<SentryEnvelopeItem>) {
                items.add(item)
            }
            items.add(SentryEnvelopeItem.fromClientReport(options.serializer, report))
            return TaggedHolder(envelope.first as SentryEnvelopeHeader, items)
        } catch (e: Throwable) {
            // On failure the original envelope is returned unchanged.
            options.logger.log(SentryLevel.ERROR, e, "Unable to attach client report to envelope.")
            return envelope
        }
    }

    /**
     * Adds only to counters that already exist in the lazily built map. A reason and category pair
     * with no entry is dropped without any error.
     */
    fun incrementLostCount(reason: String, category: String, count: Long) {
        val key = ClientReportKey(reason, category)
        val quantity = (((this.primary as CountStorage).lazyCounts as LazyEvaluator<*>).value as Map<*, *>)[key]
            as AtomicLong?
        if (quantity != null) {
            quantity.addAndGet(count)
        }
    }

    /**
     * Re-adds each discarded-event quantity from an earlier report; a null report does nothing.
     */
    fun restoreLostCounts(report: ClientReport?) {
        if (report != null) {
            for (lostCount in report.discardedEvents) {
                incrementLostCount(lostCount.reason, lostCount.category, lostCount.quantity)
            }
        }
    }

    /**
     * Runs the full name walk and returns only its third value, which is true when any entry on
     * the path has kind ordinal 2.
     */
    override fun isCollapsed(index: Int): Boolean {
        return buildNameParts(index).third as Boolean
    }

    /** Returns the hex digest of the key, using and filling the cache. */
    fun computeDigestKey(key: DigestKey): String {
        // The cache lock is held only for the lookup and the store, not while hashing. Two threads
        // missing on the same key may therefore both compute it, and both store the same string.
        var cachedKey: String? = synchronized(this.primary as LruCache<Any?, Any?>) {
            (this.primary as LruCache<Any?, Any?>).get(key) as String?
        }
        if (cachedKey == null) {
            // The pooled digest object is always released in finally, even when hashing throws.
            val container = (this.secondary as DigestPool).acquire() as DigestContainer
            try {
                key.updateDigest(container.messageDigest)
                val digest = container.messageDigest.digest()
                val buffer = HexTable.buffer
                // HexTable.buffer is shared by all callers, so filling it and copying it into a
                // String happen under its lock. Each byte fills two slots: the high nibble first,
                // then the low one. A byte of 0x3C looks up digits[3] and then digits[12].
                synchronized(buffer) {
                    for (i in digest.indices) {
                        val byteVal = digest[i]
                        val offset = i * 2
                        val digits = HexTable.digits
                        buffer[offset] = digits[(byteVal.toInt() and 0xff) ushr 4]
                        buffer[offset + 1] = digits[byteVal.toInt() and 0xf]
                    }
                    cachedKey = String(buffer)
                }
            } finally {
                (this.secondary as DigestPool).release(container)
            }
        }
        synchronized(this.primary as LruCache<Any?, Any?>) {
            (this.primary as LruCache<Any?, Any?>).put(key, cachedKey)
            return cachedKey!!
        }
    }

    /**
     * Each log overload forwards to the logger in secondary only when that logger is non-null and
     * isEnabled approves the level. Otherwise the message is dropped.
     */
    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        val logger = this.secondary as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, throwable, message, *args)
        }
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        val logger = this.secondary as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, throwable)
        }
    }

    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        val logger = this.secondary as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, *args)
        }
    }

    /**
     * Requires debug mode to be on and the level's ordinal to be at least the diagnostic level's.
     * With a diagnostic level of WARNING, ERROR passes and DEBUG is dropped. A null level is never
     * enabled.
     */
    override fun isEnabled(level: SentryLevel?): Boolean {
        val options = this.primary as SentryOptions
        val diagnosticLevel = options.diagnosticLevel
        if (level == null) {
            return false
        }
        return options.isDebug && level.ordinal >= diagnosticLevel.ordinal
    }

    fun invokeOnDiscard() {
        (this.secondary as SentryOptions).onDiscard
    }

    /**
     * Reads the string at the given index from the string table in primary.
     */
    override fun getString(index: Int): String = (this.primary as StringTable).strings[index] as String

    /**
     * Resumes the suspended call in primary with the loaded bitmap as its result.
     */
    override fun onBitmapReady(bitmap: Bitmap) {
        (this.primary as SuspendedCall).resumeWith(bitmap)
    }

    /**
     * Coded exceptions are passed on unchanged. An ImageLoadException becomes a CodedException
     * with code ERR_UNSPECIFIED_ANDROID_EXCEPTION, keeping its message and cause, and anything
     * else is wrapped in UnexpectedException. The result is wrapped in a LoadImageException naming
     * the URI, and the call is resumed with a failure.
     */
    override fun onFailure(error: Exception) {
        val continuation = this.primary as SuspendedCall
        val uriString = (this.secondary as Uri).toString()
        val codedError: CodedException = if (error is CodedException) error else if (error is ImageLoadException) {
            CodedException(
                "ERR_UNSPECIFIED_ANDROID_EXCEPTION",
                error.message,
                error.cause
            )
        } else UnexpectedException(error)
        continuation.resumeWith(
            android.support.v4.media.session.SafeParcelWriter.createFailure(LoadImageException("Could not load the image: $uriString", codedError))
        )
    }

    /** Removes the pending task source held by this listener from the registry. */
    override fun onComplete(task: PendingTask) {
        val registry = this.primary as ListenerRegistry
        val source = this.secondary as TaskSource
        // The removal is done under registry.lock so it is serialized with any other code that
        // locks on it.
        synchronized(registry.lock) {
            registry.pendingSources.remove(source)
        }
    }

    companion object {

        /**
         * Maps an envelope item type to the category used for lost-event counts. ProfileChunk maps
         * to ProfileChunkUi, and any type not listed maps to Default.
         */
        @JvmStatic
        fun toDataCategory(itemType: SentryItemType): DataCategory {
            return if (SentryItemType.Event == itemType) DataCategory.Error
                else if (SentryItemType.Session == itemType) DataCategory.Session
                else if (SentryItemType.Transaction == itemType) DataCategory.Transaction
                else if (SentryItemType.UserFeedback == itemType) DataCategory.UserReport
                else if (SentryItemType.Feedback == itemType) DataCategory.Feedback
                else if (SentryItemType.Profile == itemType) DataCategory.Profile
                else if (SentryItemType.ProfileChunk == itemType) DataCategory.ProfileChunkUi
                else if (SentryItemType.Attachment == itemType) DataCategory.Attachment
                else if (SentryItemType.CheckIn == itemType) DataCategory.Monitor
                else if (SentryItemType.ReplayVideo == itemType) DataCategory.Replay
                else if (SentryItemType.Log == itemType) DataCategory.LogItem
                else if (SentryItemType.Span == itemType) DataCategory.Span
                else if (SentryItemType.TraceMetric == itemType) DataCategory.TraceMetric
                else DataCategory.Default
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            source: ImageDecoder.Source, width: Int, height: Int,
            options: LoadOptions
        ): DrawableResult {
            // DecodeSizer is handed to ImageDecoder as the listener that receives the target
            // width, height and options during decoding.
            val opener = DecodeSizer(width, height, options)
            val decoded: Drawable = ImageDecoder.decodeDrawable(source, opener)
            // A static image decodes to a non-animated drawable, and that is rejected with an
            // IOException instead of being returned.
            if (decoded !is AnimatedImageDrawable) {
                throw IOException(
                    "Received unexpected drawable type for animated image, failing: $decoded"
                )
            } else {
                return DrawableResult(3, decoded)
            }
        }

        /** Multiplies the coordinates of the partial point into the target's point and extra coordinate. */
        @JvmStatic
        fun multiplyInto(target: ModuleBridge, partial: TaggedHolder) {
            val targetPoint = target.primary as PointXyz
            val targetX = targetPoint.x as LongArray
            val partialPoint = partial.first as PointXyz
            val partialX = partialPoint.x as LongArray
            val partialExtra = partial.second as LongArray
            FieldOps.multiply(targetX, partialX, partialExtra)
            val targetY = targetPoint.y as LongArray
            val partialY = partialPoint.y as LongArray
            val partialZ = partialPoint.z as LongArray
            FieldOps.multiply(targetY, partialY, partialZ)
            // Each of the partial's four arrays appears in exactly two of the four multiply calls.
            FieldOps.multiply(targetPoint.z as LongArray, partialZ, partialExtra)
            FieldOps.multiply(
                target.secondary as LongArray,
                partialPoint.x as LongArray,
                partialPoint.y as LongArray
            )
        }
    }
}
