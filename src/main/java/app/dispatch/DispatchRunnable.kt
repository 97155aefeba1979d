/*
 * Packs many small deferred callbacks into one Runnable type. Each instance carries an integer
 * kind, a target and a payload. When run() executes, it casts both to the types that kind expects
 * and performs one action, such as media player surface and size updates, React Native keyboard
 * events, splash screen removal, fragment transition states, task continuations or JS executor
 * setup. Instances hold no other state, so the caller must pair each kind with a target and
 * payload of matching types. A mismatch fails with ClassCastException when the runnable executes,
 * not when it is built.
 */
package app.dispatch

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.text.TextWatcher
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.window.SplashScreenView

import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.fragment.app.Operation
import androidx.fragment.app.k0_2
import androidx.media3.ui.PlayerView

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.runtime.ReactHostImpl
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager

import billing.BillingConnection
import bundle.BundleResult
import common.ValueConsumer
import eventbridge.EventDispatch
import events.EventDelivery
import fonts.FontCallback
import jsruntime.ExecutorHolder
import keyboard.KeyboardAnimationCallback
import keyboardevents.KeyboardTransitionEvent
import legacy.LegacyInstanceManager
import loader.BundleLoader
import player.DecoderStats
import player.PlayerComponentListener
import player.RendererEvent
import player.VideoDimensionsEvent
import requests.WorkRequest
import selectors.PseudoSelectorState
import source.PeriodId
import source.SourceController
import splash.SplashListener
import statusbar.WindowInsetsProvider
import stream.StreamProcessor
import streamitems.StreamItem
import surface.SurfaceTextureOwner
import tasks.BackgroundTask
import tasks.TaskContinuation
import threading.BackgroundThreadFactory
import timeline.TimelineUpdate
import video.VideoDimensions
import videoframe.FrameSizeNotifier
import videorender.ThemeHolder
import videorender.VideoOutput
import worker.LockGuard
import worker.LockedRunner
import worker.Preparable
import worker.ResultWorker

import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Immutable triple meant to be posted to a thread or executor. Kind values 0 through 28 have their
 * own branches, and every other value, negatives included, falls into the final billing branch.
 */
class DispatchRunnable(

    val kind: Int,

    val target: Any?,

    val payload: Any?

) : Runnable {
    override fun run() {

        // each kind selects one deferred action on the target and payload
        when (kind) {
            0 -> PlayerView.showArtwork(target as PlayerView, payload as Bitmap)
            1 -> {
                // The runner is prepared before the lock is taken, so prepare() runs outside it.
                // Then onEnter() and the nested DispatchRunnable both execute while guard.lock is
                // held, so other code synchronizing on that lock cannot interleave with them.
                val runner = target as LockedRunner

                val next = payload as DispatchRunnable

                (runner.preparer as Preparable).prepare()

                val guard = runner.guard as LockGuard
                synchronized(guard.lock) {
                    guard.onEnter()
                    next.run()
                }
            }
            2 -> {
                target as ResultWorker

                payload as WorkRequest

                // Computes from the request, the worker's current state and a fixed 0 argument,
                // then stores the outcome in the worker's result holder.
                target.result.set(target.compute(payload, target.state, 0))
            }
            3 -> {
                target as BackgroundThreadFactory

                payload as Runnable

                // The priority change applies to whichever thread executes this branch and stays
                // in effect after the payload returns.
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)

                } catch (t: Throwable) {
                    // lowering the priority is best effort
                }

                payload.run()
            }
            4 -> (target as FontCallback).onTypefaceLoaded(payload as Typeface)
            5 -> (target as ValueConsumer).accept(payload)
            6 -> (target as SourceController).onTimelineUpdate(payload as TimelineUpdate)
            7 -> (target as EditText).removeTextChangedListener(payload as TextWatcher)
            8 -> {
                target as KeyboardAnimationCallback

                payload as WindowInsetsAnimationCompat

                // Height and visibility are recorded before the tracked-animation check, so both
                // branches leave isKeyboardVisible and lastHeight current.
                val height = target.keyboardHeight()
                val view = target.view
                val context = target.reactContext
                target.isKeyboardVisible = target.isKeyboardShown()
                target.lastHeight = height
                val set = target.trackedAnimations
                // An inset animation already in the tracked set ends quietly: duration and active
                // animation are reset and it leaves the set. Otherwise the running animation is
                // cancelled and three events go out.
                if (set.contains(payload)) {
                    target.animationDuration = 0
                    target.activeAnimation = null
                    set.remove(payload)
                } else {
                    target.cancelAnimation()
                    // The event name follows the visibility just recorded, e.g. a hidden keyboard
                    // yields KeyboardController::keyboardDidHide.
                    EventDispatch.emitDeviceEvent(
                        context,
                        "KeyboardController::" + (if (!target.isKeyboardVisible) "keyboardDidHide" else "keyboardDidShow"),
                        target.createEventData(height)
                    )
                    // Progress is 1.0 when the keyboard is visible and 0.0 when hidden.
                    // animationDuration is read here before it is reset to 0 below, so the END
                    // event carries the finished animation's duration.
                    EventDispatch.dispatchEvent(
                        context,
                        KeyboardTransitionEvent(
                            target.surfaceId,
                            view.id,
                            KeyboardTransitionEvent.END,
                            height,
                            if (!target.isKeyboardVisible) 0.0 else 1.0,
                            target.animationDuration,
                            target.animationTag
                        )
                    )
                    target.animationDuration = 0
                    // The tags entry is a one-element array holding this view's id.
                    val array: WritableArray = Arguments.createArray()
                    array.pushInt(view.id)
                    val map: WritableMap = Arguments.createMap()
                    map.putArray("tags", array)
                    EventDispatch.emitDeviceEvent(context, "onUserDrivenAnimationEnded", map)
                }
            }
            9 -> {
                target as SplashScreenController

                payload as SplashListener

                (target.host as io.sentry.internal.debugmeta.c_2).view.bringToFront()
                payload.onAttached(target)
            }
            10 -> {
                payload as VideoDimensions

                ((target as FrameSizeNotifier).output as VideoOutput).sizeListener.onSizeChanged(payload)
            }
            11 -> {
                target as ThemeHolder

                payload as RendererEvent

                val listener: PlayerComponentListener = target.listener
                // Forwards the renderer event to the player's renderer event sink.
                EventDelivery.deliver(listener.player.rendererEventSink, payload)
            }
            12 -> {
                target as ThemeHolder

                payload as VideoDimensions

                val listener: PlayerComponentListener = target.listener
                val player = listener.player
                // The dimensions are stored on the player before listeners are notified under id
                // 25, so a listener that reads player.videoDimensions during the callback sees the
                // new value.
                player.videoDimensions = payload
                player.listeners.send(25, VideoDimensionsEvent(payload))
            }
            13 -> {
                target as ThemeHolder

                val counters = payload as DecoderStats

                synchronized(counters) {}
                val listener: PlayerComponentListener = target.listener
                val analytics = listener.player.analytics
                // The event time is built from the analytics tracker's current period, and the
                // event is sent with code 1020 together with the decoder counters.
                val eventTime = analytics.createEventTime(analytics.periodTracker.currentPeriodId as PeriodId)
                analytics.sendEvent(
                    eventTime,
                    1020,
                    io.sentry.android.core.internal.gestures.c_2(25, eventTime, counters)
                )
            }
            14 -> {
                target as ReactHostImpl

                payload as BackgroundTask

                // A task that holds no error throws IllegalStateException from run() instead of
                // reaching the host's exception handler.
                val error = payload.error() ?: throw IllegalStateException("Required value was null.")
                target.handleHostException(error)
            }
            15 -> {
                target as SurfaceTextureOwner

                payload as SurfaceTexture

                // The old texture and surface are captured first and released only after every
                // listener's player has been switched to the new surface. Iterating the
                // CopyOnWriteArrayList walks a snapshot, so listeners added or removed during the
                // loop do not disturb it.
                val oldTexture = target.surfaceTexture
                val oldSurface = target.surface
                val surface = Surface(payload)
                target.surfaceTexture = payload
                target.surface = surface
                for (listener in target.listeners as CopyOnWriteArrayList<PlayerComponentListener>) {
                    listener.player.setOutputSurface(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            16 -> {
                val callable = target as Callable<*>

                payload as SplashScreenController

                // If the task has already completed, the continuation runs at once. Otherwise it
                // is queued on the task's continuation list. Both the check and the add happen
                // while task.lock is held.
                val continuation = TaskContinuation(payload, 0)

                try {
                    val task = callable.call() as BackgroundTask
                    synchronized(task.lock) {
                        val completed = synchronized(task.lock) { task.completed }
                        if (completed) {
                            continuation.then(task)
                        } else {
                            task.continuations.add(continuation)
                        }
                    }

                } catch (t: CancellationException) {
                    // A cancelled callable cancels the controller, and any other exception is
                    // recorded on the controller as its error. Throwables that are not Exceptions
                    // propagate out of run().
                    payload.cancel()
                } catch (e: Exception) {
                    payload.setError(e)
                }
            }
            17 -> {
                payload as String

                val controller: WindowInsetsControllerCompat? = (target as WindowInsetsProvider).insetsController()
                if (controller != null) {
                    // Only the exact string dark-content turns light status bar appearance (dark
                    // icons) on. Any other value, including light-content, turns it off. A null
                    // controller leaves the bar unchanged.
                    controller.impl.setAppearanceLightStatusBars(payload == "dark-content")
                }
            }
            18 -> initJsExecutor()
            19 -> (target as BundleLoader).onBundleLoaded(payload as BundleResult)
            20 -> {
                val future = target as SimpleSettableFuture<Any?>

                // Runs the callable and settles the future with its outcome.
                MessageQueueThreadImpl.runCallable(future, payload as Callable<Any?>)
            }
            21 -> {
                payload as PseudoSelectorState

                PseudoSelectorManager.applyState(target as View, payload)
            }
            22 -> {
                payload as PseudoSelectorState

                PseudoSelectorManager.removeState(target as View, payload)
            }
            23 -> {
                val service: JobService = target as JobInfoSchedulerService

                payload as JobParameters

                // Passing false for needsReschedule tells the scheduler not to retry this job.
                service.jobFinished(payload, false)
            }
            24 -> (target as StreamProcessor).process(payload as StreamItem)
            25 -> {
                target as SplashScreenController

                payload as ViewGroup

                // SplashScreenView only exists from API 31, so older releases remove the splash
                // through the host instead, and newer ones cast the payload and remove it
                // directly.
                if (Build.VERSION.SDK_INT < 31) {
                    (target.host as io.sentry.internal.debugmeta.c_2).remove()
                } else {
                    (payload as SplashScreenView).remove()
                }
            }
            26 -> {
                val lifecycle = target as androidx.activity.ComponentActivity

                payload as androidx.activity.OnBackPressedDispatcher

                // The observer is built from the back-pressed dispatcher and the activity, and it
                // is registered on the activity's own lifecycle registry.
                lifecycle.lifecycleRegistry.addObserver(androidx.activity.e_2(0, payload, lifecycle))
            }
            27 -> {
                val manager = target as androidx.fragment.app.TransitionEffect

                payload as ViewGroup

                // Each transition info's operation is applied against the payload container.
                // Operations whose fragment has no view yet are skipped.
                for (operation in manager.transitionInfos as ArrayList<androidx.fragment.app.TransitionInfo>) {
                    val info = operation.operation as Operation
                    val view = info.fragment.view
                    if (view != null) {
                        k0_2.applyState(info.finalState, view, payload)
                    }
                }
            }
            28 -> {
                payload as Dispatcher

                Dispatcher.a(target as Runnable, payload)
            }
            else -> BillingWrapper.d(target as BillingConnection, payload as BillingWrapper)
        }
    }

    /**
     * Waits out any teardown, marks context creation as in progress, raises thread priority and
     * creates the executor. The UnsupportedOperationException thrown afterwards is caught like any
     * other failure: isCreatingContext and createContextThread are cleared and the exception goes
     * to the manager's handler.
     */
    private fun initJsExecutor() {

        val manager = target as LegacyInstanceManager

        val holder = payload as ExecutorHolder

        ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END)

        // wait until a running teardown has finished
        synchronized(manager.destroyingLock) {
            // The flag is rechecked after every wakeup because wait() can return before teardown
            // ends. An InterruptedException is swallowed and waiting resumes.
            while (manager.hasStartedDestroying) {
                try {
                    (manager.destroyingLock as java.lang.Object).wait()
                } catch (e: InterruptedException) {
                }
            }
        }
        // Set only after the loop has seen hasStartedDestroying false, and outside the lock.
        manager.isCreatingContext = true

        try {
            // Context creation gets more CPU than ordinary threads.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DISPLAY)

            ReactMarker.logMarker(ReactMarkerConstants.VM_INIT)

            (holder.executorFactory as JavaScriptExecutorFactory).create()

            throw UnsupportedOperationException("ReactInstanceManager.createReactContext is unsupported. CatalystInstanceImpl has been removed.")
        } catch (e: Exception) {
            // Both fields are cleared before the handler runs, so the handler sees no creation in
            // progress.
            manager.isCreatingContext = false
            manager.createContextThread = null
            manager.exceptionHandler.handleException(e)
        }
    }
}
