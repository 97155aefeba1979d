/*
 * Applies one deferred action chosen by an integer kind: each branch casts target to the type that
 * kind expects and applies the boolean flag to it. The actions cover status bar hiding, field
 * focus, inset show and hide, React context recreation, appear events, translucency, idle callback
 * registration, a theme flag and promise resolution. A kind paired with the wrong target type
 * throws ClassCastException at the cast. Instances keep no mutable state, so each run reads
 * target, enable and kind as they were built.
 */
package app.statusbar

import android.app.Activity
import android.widget.EditText
import androidx.core.view.WindowInsetsControllerCompat
import app.common.ViewWrapper
import app.diagnostics.DebugLog
import app.dispatch.DispatchRunnable
import app.host.ReactInstanceHost
import app.messaging.UiMessage
import app.scheduling.LifecycleEvent
import app.screens.ViewAppearEvent
import app.screens.ViewController
import app.system.WindowInsetsProvider
import app.theme.ThemeHolder
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.core.JavaTimerManager
import com.facebook.react.modules.statusbar.StatusBarModule
import com.pelvenex.truesheet.TrueSheetModule
import com.swmansion.reanimated.keyboard.WindowsInsetsManager

// Runs one of several small actions on [target], chosen by [kind], with [enable] as its flag.
class ActionRunnable(val target: Any, val enable: Boolean, val kind: Int) : Runnable {

    /**
     * Takes the flag first and forwards to the primary constructor, so both argument orders build
     * identical instances.
     */
    constructor(enable: Boolean, target: Any, kind: Int) : this(target, enable, kind)

    override fun run() {
        // Any kind outside 0 to 8, negatives included, reaches the else branch, which treats
        // target as a Promise.
        when (kind) {
            0 -> {
                val activity = target as Activity
                StatusBarModule.applyHidden(activity, enable)
            }
            1 -> {
                val field = target as EditText
                // Only a false flag acts; true leaves focus as it is rather than requesting it.
                if (!enable) {
                    field.clearFocus()
                }
            }
            2 -> {
                val provider = target as WindowInsetsProvider
                // getController may return null, and then neither branch does anything.
                if (enable) {
                    val controller = provider.getController()
                    controller?.let { it.impl.show(1) }
                } else {
                    val controller = provider.getController()
                    controller?.hide(1)
                }
            }
            3 -> { // Recreates the React context on a new thread unless one is already being created
                val wrapper = target as ViewWrapper
                // The wrapper's owner must be a ReactInstanceHost, or the cast throws.
                val host = wrapper.owner as ReactInstanceHost
                val devSupportManager = host.devSupportManager

                if (enable) {
                    devSupportManager!!
                } else {
                    // Throws NullPointerException when the host has no dev support manager, before
                    // anything is logged.
                    devSupportManager!!
                    DebugLog.log(
                        ReactInstanceHost.TAG,
                        "ReactInstanceManager.recreateReactContextInBackgroundFromBundleLoader()",
                    )
                    val executorFactory = host.javaScriptExecutorFactory
                    val bundleLoader = host.jsBundleLoader
                    DebugLog.log("ReactNative", "ReactInstanceManager.recreateReactContextInBackground()")
                    // Must be called on the UI thread; assertOnUiThread fails otherwise.
                    UiThreadUtil.assertOnUiThread()
                    // Bundles the executor factory and bundle loader into one object handed to the
                    // new thread's runnable.
                    val contextParams = ViewWrapper(executorFactory, bundleLoader)
                    // When a thread is already stored, this request is dropped; nothing here
                    // queues it for later.
                    if (host.createReactContextThread == null) {
                        DebugLog.log("ReactNative", "ReactInstanceManager.runCreateReactContextOnNewThread()")
                        UiThreadUtil.assertOnUiThread()
                        ReactMarker.logMarker(ReactMarkerConstants.REACT_BRIDGE_LOADING_START)
                        // Takes outerLock, then innerLock, in that order, so this step waits for
                        // any current holder of either lock before the thread is created.
                        synchronized(host.outerLock) {
                            synchronized(host.innerLock) {}
                        }
                        // The thread is stored on the host before it starts, so a later run sees
                        // it as non-null and skips this branch.
                        host.createReactContextThread =
                            Thread(null, DispatchRunnable(18, host, contextParams), "create_react_context")
                        ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_START)
                        host.createReactContextThread.start()
                    }
                }
            }
            4 -> {
                val controller = target as ViewController
                // Each case sends the appear event first, then the transition progress at the
                // matching end: 1f with DID_APPEAR and 0f with WILL_APPEAR.
                if (enable) {
                    controller.dispatchEvent(ViewAppearEvent.DID_APPEAR, controller)
                    controller.dispatchTransitionProgress(1f, false)
                } else {
                    controller.dispatchEvent(ViewAppearEvent.WILL_APPEAR, controller)
                    controller.dispatchTransitionProgress(0f, false)
                }
            }
            5 -> {
                // Unlike kind 2, the controller is passed in directly, so no null check is made.
                val controller = target as WindowInsetsControllerCompat
                if (enable) {
                    controller.impl.show(1)
                } else {
                    controller.hide(1)
                }
            }
            6 -> {
                val manager = target as WindowsInsetsManager
                WindowsInsetsManager.setStatusBarTranslucent(manager, enable)
            }
            7 -> { // Registers or removes the idle-event callback at most once
                val timerManager = target as JavaTimerManager
                // The check and update of sendingIdleEvents happen under idleCallbackGuard, so
                // concurrent calls cannot register or remove the callback twice.
                synchronized(timerManager.idleCallbackGuard) {
                    // Example: enable, enable, then disable adds the callback once and removes it
                    // once, leaving sendingIdleEvents false.
                    if (enable) {
                        if (!timerManager.sendingIdleEvents) {
                            timerManager.scheduler.addCallback(LifecycleEvent.IDLE_EVENT, timerManager.idleCallback)
                            timerManager.sendingIdleEvents = true
                        }
                    } else if (timerManager.sendingIdleEvents) {
                        timerManager.scheduler.removeCallback(LifecycleEvent.IDLE_EVENT, timerManager.idleCallback)
                        timerManager.sendingIdleEvents = false
                    }
                }
            }
            8 -> { // Stores the flag and notifies listeners only when it changes
                val holder = target as ThemeHolder
                val controller = holder.state.controller
                // Example: if enabled is already true, a true flag sends nothing, while a false
                // flag stores false and sends one message carrying false.
                if (controller.enabled != enable) {
                    // The field is updated before listeners are notified, so a listener that reads
                    // controller.enabled sees the new value.
                    controller.enabled = enable
                    controller.listeners.send(23, UiMessage(1, enable))
                }
            }
            else -> {
                val promise = target as Promise
                // The flag is the value passed to resolvePromise for this promise.
                TrueSheetModule.resolvePromise(promise, enable)
            }
        }
    }
}
