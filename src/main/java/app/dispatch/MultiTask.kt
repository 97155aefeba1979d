/*
 * Packs one of many unrelated jobs into a single Runnable. kind picks a branch of run(), and
 * first, second and third hold that branch's arguments, cast back to concrete types when it runs.
 * The branches sync a surface draw, signal a condition, forward player, load and DRM events,
 * schedule transport events, capture or mask screenshots, store trace context, complete futures,
 * release audio tracks or write images to a disk cache. The slots must hold the types the chosen
 * kind expects, or run() fails with a ClassCastException. Kind 3 also reads the callback field.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.AttachedSurfaceControl
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.window.SurfaceSyncGroup

import androidx.fragment.app.Operation

import com.facebook.react.modules.dialog.DialogModule
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.revenuecat.purchases.interfaces.Callback
import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager

import collect.FrozenArrayList
import collect.FrozenList
import collect.ListSource

import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SpanContext
import io.sentry.SpanHolder
import io.sentry.SpanId
import io.sentry.android.replay.capture.MaskingVisitor
import io.sentry.android.replay.screenshot.PixelCopyStrategy
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.SentryId

import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Logger

import kotlin.jvm.functions.Function1

import session.SessionCallbacks
import session.SessionResult

import queue.PeriodQueue

import analytics.AnalyticsDispatcher
import analytics.EventTime
import audio.AudioTrackReleaser
import backend.TransportBackend
import backends.DecoratingBackend
import billing.BillingConnection
import cachekeys.CacheKey
import callbacks.ScheduleCallback
import common.ReleaseListener
import dialogs.AlertFragment
import drm.DrmEventListener
import drm.DrmEventTarget
import events.FormatChange
import events.PeriodId
import events.ScheduledWork
import fontconfig.FontRequestConfig
import fonts.FontLoadTask
import futures.BaseFuture
import futures.Cancelled
import futures.InputFuture
import futures.ResultFunction
import futures.SettableResult
import imagecache.ImageDiskCache
import imagecache.StagingArea
import images.EncodedImage
import legacy.RemoteUser
import loading.LoadCallback
import loads.LoadEvent
import media.Player
import media.TimelinePeriod
import media.TrackFormat
import player.DecoderEvaluation
import player.EventForwarder
import player.PlayerCore
import player.QueueUpdater
import scheduling.TransportScheduler
import screenshots.ScreenshotHelper
import session.CommandTask
import session.ControllerInfo
import session.MediaButtonHandler
import session.SessionEvent
import session.SessionImpl
import session.SessionStub
import store.EventStore
import tasks.PendingTask
import transport.TransportContext
import transport.TransportEvent
import tuples.ValuePair
import videoui.ThemeHolder

/**
 * The job is fixed at construction by kind. The task keeps no state besides its fields, so running
 * the same instance again repeats the same work.
 */
class MultiTask : Runnable {

    /**
     * Selects the branch of run(). Any value outside 0 to 22, negative ones included, falls to the
     * final image-cache branch.
     */
    val kind: Int
    /**
     * Argument slots whose meaning and required type depend entirely on kind. Some branches, such
     * as 22, never read one of them.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    private lateinit var callback: ScheduleCallback

    constructor(taskRunner: TransportScheduler, context: TransportContext, callback: ScheduleCallback, jobInfo: TransportEvent) {
        // This constructor always yields a kind 3 task; the callback is told how scheduling ended,
        // and jobInfo goes into the third slot.
        this.kind = 3
        this.first = taskRunner
        this.second = context
        this.third = jobInfo
        // Only this constructor sets callback, and kind 3 reads it, so kind 3 tasks have to come
        // from this constructor.
        this.callback = callback
    }

    /**
     * General constructor for every kind. It leaves callback unset, which only matters for kind 3.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val controller = this.first as SplashScreenController
                val view = this.second as SurfaceView
                val drawTask = this.third as TaskRunner
                // When the view has no root surface control, nothing happens, not even drawTask.
                // Otherwise a new sync group is stored on the controller, and the root is added to
                // it with the no-op PeriodicTask(0). Then the draw runs and a newly created
                // transaction is applied to the root.
                val root: AttachedSurfaceControl? = view.rootSurfaceControl
                if (root != null) {
                    val group: SurfaceSyncGroup = SyncGroups.create()
                    controller.syncGroup = group
                    LoadCallback.verify(group.add(root, PeriodicTask(0)))
                    drawTask.run()
                    SurfaceControls.applyTransaction(root, Transactions.create())
                }
            }
            1 -> {
                val lock: Lock = this.first as ReentrantLock
                val signaled = this.second as kotlin.jvm.internal.Ref.BooleanRef
                val condition = this.third as Condition
                // The flag is set and the condition signalled at most once, under the lock; a
                // second run finds the flag true and does nothing. Holding the lock is required
                // for Condition.signal. It also lets a waiter that checks the flag under the same
                // lock tell a past signal from none.
                lock.lock()
                try {
                    if (!signaled.element) {
                        signaled.element = true
                        condition.signal()
                    }
                } finally {
                    lock.unlock()
                }
            }
            2 -> {
                val themeHolder = this.first as ThemeHolder
                val format = this.second as TrackFormat
                val evaluation = this.third as DecoderEvaluation
                val core: PlayerCore = themeHolder.core
                // Reports a format change to the player's analytics dispatcher. The event is
                // stamped with the dispatcher's current event time and carries the new format and
                // the decoder evaluation.
                val dispatcher: AnalyticsDispatcher = core.internals.analytics
                val eventTime: EventTime = dispatcher.currentEventTime()
                dispatcher.sendEvent(eventTime, 1017, FormatChange(eventTime, format, evaluation))
            }
            3 -> {
                val scheduler = this.first as TransportScheduler
                val context = this.second as TransportContext
                val backendName = context.backendName
                val event = this.third as TransportEvent
                val logger: Logger = TransportScheduler.LOGGER
                // Any exception from lookup, decoration or the critical section is logged and handed
                // to the callback, so scheduling failures never propagate out of run().
                try {
                    // The backend is looked up by the context's name. An unknown name is reported
                    // to the callback as an IllegalArgumentException rather than thrown.
                    val backend: TransportBackend? = scheduler.backendRegistry.get(backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The registered backend must be a DecoratingBackend. The decorated event,
                        // not the original, is the one passed to ScheduledWork inside the guard's
                        // critical section.
                        val decorated: TransportEvent = (backend as DecoratingBackend).decorate(event)
                        (scheduler.guard as EventStore).runCritical(ScheduledWork(scheduler, context, decorated, 3))
                        // Success is reported with null only after the critical section returns,
                        // so a failure there reaches the catch block instead.
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
            // Passes the manager, view and callback from the three slots to
            // PseudoSelectorManager.registerCallback.
            4 -> PseudoSelectorManager.registerCallback(this.first as PseudoSelectorManager, this.second as View, this.third as PseudoSelectorCallback)
            5 -> {
                val task = this.first as FontLoadTask
                val callback = this.second as LoadCallback
                val executorService = this.third as ThreadPoolExecutor
                try {
                    val config: FontRequestConfig? = com.google.android.gms.internal.play_billing.j.e(task.context)
                    // A null config ends the load here. The RuntimeException is caught below like
                    // any other failure.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = config.metadataLoader as androidx.emoji2.text.FontRequestMetadataLoader
                    // The executor is handed to the loader under the loader's own lock.
                    // ShutdownAfterLoadCallback then receives the same executor alongside the
                    // caller's callback.
                    synchronized(loader.lock) {
                        loader.executor = executorService
                    }
                    config.metadataLoader.load(androidx.emoji2.text.ShutdownAfterLoadCallback(callback, executorService))
                } catch (e: Throwable) {
                    // On any failure, the missing-provider case included, the callback gets
                    // onFailed and the executor is shut down here.
                    callback.onFailed(e)
                    executorService.shutdown()
                }
            }
            6 -> {
                val viewGroup = this.first as ViewGroup
                val view = this.second as View
                val animationInfo = this.third as androidx.fragment.app.AnimationInfo
                // Ends the view's transition on its container before telling the fragment
                // operation that this animation effect is complete.
                viewGroup.endViewTransition(view)
                (animationInfo.effect.operation as Operation).completeEffect(animationInfo)
            }
            7 -> {
                // Hands the billing connection, flag and callback to a static helper of the
                // canMakePayments companion class.
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(this.first as BillingConnection, this.second as AtomicBoolean, this.third as Callback)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                GoogleDeviceIdentifiersFetcher.a(this.first as GoogleDeviceIdentifiersFetcher, this.second as Application, this.third as Function1<Any?, Unit>)
            }
            9 -> {
                val captureStrategy = this.first as PixelCopyStrategy
                val viewHierarchy = this.second as ViewHierarchyNode
                val closed: AtomicBoolean = captureStrategy.isClosed
                val options: SentryOptions = captureStrategy.options
                val bitmap: Bitmap = captureStrategy.bitmap
                // Masking only runs while the strategy is open and its bitmap is not recycled.
                // Otherwise it logs at DEBUG and leaves the success and content flags untouched.
                if (!closed.get() && !bitmap.isRecycled) {
                    val list = ArrayList<Any?>()
                    // The canvas draws straight onto the captured bitmap through the strategy's
                    // matrix. This way the masking visitor paints over the screenshot in place
                    // before the bitmap goes to the callback.
                    val canvas = Canvas(bitmap)
                    canvas.setMatrix(captureStrategy.matrix.value)
                    viewHierarchy.traverse(MaskingVisitor(captureStrategy, list, canvas))
                    captureStrategy.callback.onScreenshotRecorded(bitmap)
                    // After delivery, the capture is marked successful and the content as
                    // unchanged.
                    captureStrategy.lastCaptureSuccessful.set(true)
                    captureStrategy.contentChanged.set(false)
                } else {
                    options.logger.log(SentryLevel.DEBUG, "PixelCopyStrategy is closed, skipping masking")
                }
            }
            10 -> {
                val cache = this.first as PersistingScopeObserver
                val spanContext = this.second as SpanContext?
                val currentSpan = this.third as SpanHolder
                // Either way the context is written under the same trace.json key, so the latest
                // run replaces what was stored.
                if (spanContext == null) {
                    // No stored context: build a default one from the current trace and span ids
                    val ids: ValuePair = currentSpan.traceAndSpanIds
                    val traceContext = SpanContext(ids.first as SentryId, ids.second as SpanId, "default", null)
                    traceContext.origin = "auto"
                    cache.store("trace.json", traceContext)
                } else {
                    cache.store("trace.json", spanContext)
                }
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val result = this.first as Array<ByteArray?>
                val activity = this.second as Activity
                val countDownLatch = this.third as CountDownLatch
                val logger: ILogger = io.sentry.react.RNSentryModuleImpl.logger
                val buildInfo: io.sentry.android.core.BuildInfoProvider = io.sentry.react.RNSentryModuleImpl.buildInfo
                // The capture comes back through slot 0 of the shared array. The latch is counted
                // down only after the bytes are stored, so a thread waiting on it reads them only
                // once they are there.
                result[0] = ScreenshotHelper.toBytes(
                    ScreenshotHelper.capture(activity, io.sentry.android.core.internal.util.AndroidThreadChecker.instance, logger, buildInfo),
                    logger
                )
                countDownLatch.countDown()
            }
            12 -> {
                val future: BaseFuture = this.first as SettableResult
                val task = this.second as PendingTask
                val result = this.third as SessionResult
                try {
                    // A future that is already cancelled skips the task entirely. Otherwise the
                    // task runs and the future completes with the preset result; a throw from
                    // either becomes the future's exception.
                    if (future.value !is Cancelled) {
                        task.run()
                        future.complete(result)
                    }
                } catch (e: Throwable) {
                    future.setException(e)
                }
            }
            13 -> {
                val input = this.first as InputFuture
                val output: BaseFuture = this.second as SettableResult
                val transform = this.third as ResultFunction
                try {
                    // Waits for the input without reacting to interrupts, then sets the output to
                    // the transformed value. A throw from the transform becomes the output's
                    // exception.
                    val value: Any? = com.bumptech.glide.c_2.getUninterruptibly(input)
                    try {
                        output.set(transform.apply(value))
                    } catch (e: Throwable) {
                        output.setException(e)
                    }
                } catch (e: CancellationException) {
                    // Cancellation of the input cancels the output, passing false so it is not
                    // interrupted.
                    output.cancel(false)
                } catch (e: ExecutionException) {
                    // An ExecutionException is unwrapped to its cause, falling back to the
                    // exception itself when the cause is null.
                    var cause: Throwable? = e.cause
                    if (cause == null) {
                        cause = e
                    }
                    output.setException(cause)
                } catch (e: RuntimeException) {
                    // Runtime exceptions and errors raised while waiting go straight to the
                    // output.
                    output.setException(e)
                } catch (e: Error) {
                    output.setException(e)
                }
            }
            14 -> {
                val updater = this.first as QueueUpdater
                val source = this.second as ListSource
                val periodId = this.third as PeriodId
                val dispatcher: AnalyticsDispatcher = updater.dispatcher
                val periods: FrozenArrayList = source.build()
                val queue: PeriodQueue = dispatcher.periodQueue
                val player: Player = dispatcher.player
                // The period list is replaced by an immutable copy. Only a non-empty list moves
                // the first and current periods, so an empty list keeps the old ones.
                queue.periodList = FrozenList.copyOf(periods)
                if (!periods.isEmpty()) {
                    queue.firstPeriod = periods.get(0) as PeriodId
                    queue.currentPeriod = periodId
                }
                // The resolved period is computed only when none is set yet. It comes from the
                // player, the new list, the first period and the timeline period.
                if (queue.resolvedPeriod == null) {
                    queue.resolvedPeriod = PeriodQueue.resolve(
                        player,
                        queue.periodList as FrozenList?,
                        queue.firstPeriod as PeriodId?,
                        queue.timelinePeriod as TimelinePeriod?
                    )
                }
                // Finally refreshes the queue against the player's current timeline.
                queue.update(player.currentTimeline())
            }
            15 -> {
                val forwarder = this.first as EventForwarder
                // The pair holds a nullable window index and period id. They are passed with the
                // event to the owner's listener, which has to be an AnalyticsDispatcher; kind 16
                // does the same for errors.
                val pair = this.second as Pair<*, *>
                val event = this.third as LoadEvent
                (forwarder.owner.listener as AnalyticsDispatcher).onLoadEvent(pair.first as Int?, pair.second as PeriodId?, event)
            }
            16 -> {
                val forwarder = this.first as EventForwarder
                val pair = this.second as Pair<*, *>
                val error = this.third as Exception
                (forwarder.owner.listener as AnalyticsDispatcher).onError(pair.first as Int?, pair.second as PeriodId?, error)
            }
            17 -> {
                val audioTrack = this.first as AudioTrack
                val handler = this.second as Handler
                val listener = this.third as ReleaseListener
                try {
                    // Flushes before releasing. The finally block runs even if either call throws,
                    // so the pending count still drops.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // A task built from the listener is posted to the handler only while the
                    // handler's looper thread is alive.
                    if (handler.looper.thread.isAlive) {
                        handler.post(io.sentry.android.core.f_2(28, listener))
                    }
                    // The shared release executor is shut down once the last pending release finishes
                    synchronized(AudioTrackReleaser.releaseLock) {
                        // With two releases pending, the first to finish leaves 1 and keeps the
                        // executor. The second leaves 0, shuts the executor down and clears it.
                        val remaining = AudioTrackReleaser.pendingReleases - 1
                        AudioTrackReleaser.pendingReleases = remaining
                        if (remaining == 0) {
                            val executorService: ExecutorService? = AudioTrackReleaser.releaseExecutor
                            if (executorService == null) {
                                throw NullPointerException()
                            }
                            executorService.shutdown()
                            AudioTrackReleaser.releaseExecutor = null
                        }
                    }
                }
            }
            18 -> {
                DialogModule.showAlert(this.first as AlertFragment, this.second as Bundle, this.third as com.facebook.react.bridge.Callback)
            }
            19 -> {
                // Forwards the error with the target's window index and period id to the listener
                // in the second slot, which must be a DrmEventListener. Kind 20 does the same for
                // load events.
                val target = this.first as DrmEventTarget
                val listener = this.second
                val error = this.third as Exception
                (listener as DrmEventListener).onError(target.windowIndex, target.periodId, error)
            }
            20 -> {
                val target = this.first as DrmEventTarget
                val listener = this.second
                val event = this.third as LoadEvent
                (listener as DrmEventListener).onLoadEvent(target.windowIndex, target.periodId, event)
            }
            21 -> {
                val buttonHandler = this.first as MediaButtonHandler
                val controller = this.second as ControllerInfo
                val keyEvent = this.third as KeyEvent
                val session: SessionImpl = buttonHandler.session
                // A trusted controller's key event is handled by the session directly. For any
                // other controller, the press is dispatched through the session stub as a command
                // on behalf of its remote user.
                if (session.isTrustedController(controller)) {
                    session.handleMediaButton(keyEvent, false, false)
                } else {
                    val stub: SessionStub = session.stub
                    val remoteUser: RemoteUser = controller.remoteUser
                    stub.dispatchCommand(1, CommandTask(stub, 9), remoteUser, true)
                }
                // The pending task is cleared in both cases.
                buttonHandler.pendingTask = null
            }
            22 -> {
                val session = this.first as SessionImpl
                val event = this.third as SessionEvent
                // Events for a released session are dropped; the second slot is never read.
                if (!session.isReleased()) {
                    val callbacks: SessionCallbacks = session.callbacks
                    io.sentry.config.a_2.dispatchEvent(callbacks, event)
                }
            }
            else -> {
                // The image is written to the disk cache under the key. The finally block then
                // removes it from the staging area and closes it, whether or not the write
                // succeeded.
                val cache = this.first as ImageDiskCache
                val key = this.second as CacheKey
                val image = this.third as EncodedImage?
                val stagingArea: StagingArea = cache.stagingArea
                try {
                    cache.put(key, image)
                } finally {
                    stagingArea.remove(key, image!!)
                    image.close()
                }
            }
        }
    }
}
