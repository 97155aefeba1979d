/*
 * Bundles many unrelated callbacks into one function object: the integer kind, fixed at
 * construction, selects a branch in invoke, which casts the stored target and the incoming
 * argument to the types that branch expects and runs one action. Actions include converting dip
 * values to pixels, dispatching text-change events, resuming a React host after instance creation,
 * testing weak references, formatting type projections and theming dialogs. A target or argument
 * of the wrong type for its kind ends in a ClassCastException.
 */
package app.expo

import app.dispatch.DispatchRunnable

import M3.PixelUtil
import M4.CreationResult

import W7.HeaderConfig

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

import com.canhub.cropper.CropImageActivity
import com.facebook.react.animated.NativeAnimatedModule
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableArrayBuilder
import com.facebook.react.common.LifecycleState
import com.facebook.react.devsupport.inspector.FrameTimingSequence
import com.facebook.react.fabric.mounting.MountItemDispatcher
import com.facebook.react.fabric.mounting.mountitems.DispatchCommandMountItem
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactHostInspectorTarget
import com.ixmevo.yonunca.R
import com.pelvenex.truesheet.TrueSheetViewManager

import expo.modules.video.FullscreenPlayerActivity
import expo.modules.video.VideoView

import i3.ReactStateTracker

import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.y_2
import kotlin.reflect.KTypeProjection

import kotlinx.coroutines.sync.Mutex

class CallbackDispatcher(
  val kind: Int,
  val target: Any?,
) : (Any?) -> Any? {
  /**
   * Fixes kind 13 with the mutex as target, so invoking later unlocks it; the continuation
   * parameter is not kept.
   */
  constructor(mutex: Mutex, continuation: ec.WaiterContinuation) : this(13, mutex)

  /**
   * Kinds without their own branch, including negatives and anything above 22, fall to the else
   * branch, which reads a detent from a ReadableArray at the integer argument.
   */
  override fun invoke(argument: Any?): Any? =
    when (kind) {
      // This branch never returns normally: a null argument ends in NullPointerException and any
      // other argument in ClassCastException.
      0 -> {
        val owner = target as ExpoOwner
        if (argument == null) {
          owner.reactHost
          throw NullPointerException()
        }
        throw ClassCastException()
      }
      1 -> {
        (target as C7.PixelValueHolder).setValue(PixelUtil.toPixelFromDIP(argument as Float))
        Unit
      }
      2 -> {
        val item = target as K7.TextInputWatcher
        val text = argument as String
        // The watcher is marked changed before the event is built from the surface id and the
        // view's id.
        item.markTextChanged()
        val context = item.context
        val view = item.view
        view.id
        H7.EventDispatchHelper.dispatchEvent(context, G7.TextChangedEvent(text, item.surfaceId, view.id, 0))
        Unit
      }
      3 -> (target as ReactHostInspectorTarget).recordFrameTimings(argument as FrameTimingSequence)
      4 -> {
        val host = target as ReactHostImpl
        val task = argument as N4.Task
        // A faulted task is handed to the host's executor; otherwise its result must be
        // non-null or checkNotNull throws.
        if (task.isFaulted()) {
          host.executor.execute(DispatchRunnable(14, host, task))
        } else {
          val result = checkNotNull(task.result) as CreationResult
          val context = result.reactContext
          val shouldResume = result.shouldResume
          val lifecycle = host.lifecycleStateManager
          val currentState = lifecycle.state as LifecycleState
          val tracker = lifecycle.stateTracker as ReactStateTracker
          val resumed = LifecycleState.RESUMED
          // With shouldResume true and state not RESUMED, the context is resumed and the state set
          // to RESUMED; otherwise the context is resumed only if the state is already RESUMED, and
          // the state is left unchanged. Example: shouldResume false with any other state does
          // nothing here.
          if (shouldResume && currentState != resumed) {
            val activity = host.currentActivity
            // The state is read again rather than reusing currentState, so a change made after the
            // first read is seen.
            if (lifecycle.state as LifecycleState != resumed) {
              tracker.enterState("ReactContext.onHostResume()", null)
              context.onHostResume(activity)
              lifecycle.state = resumed
            }
          } else {
            val activity = host.currentActivity
            if (lifecycle.state as LifecycleState == resumed) {
              tracker.enterState("ReactContext.onHostResume()", null)
              context.onHostResume(activity)
            }
          }
          host.stateTracker.enterState("getOrCreateReactInstanceTask()", "Executing ReactInstanceEventListeners")
          // The copy-on-write list is iterated over a snapshot; the loop finishes only when every
          // listener's callbacks are empty, since the first non-empty one throws.
          for (listener in host.instanceEventListeners as CopyOnWriteArrayList<ReactInstanceListener>) {
            val iterator = listener.callbacks.iterator()
            if (iterator.hasNext()) {
              throw Aa.HandlerErrors.noHandlerFor(iterator)
            }
          }
        }
        Unit
      }
      // The argument is ignored; only the stored zero-argument function is called.
      5 -> (target as () -> Any?)()
      6 -> NativeAnimatedModule.addIds(target as HashSet<*>, argument as ReadableArrayBuilder)
      7 -> {
        HeaderConfig.addSubview(target as HeaderConfig, argument as W7.HeaderConfigSubview)
        Unit
      }
      8 -> {
        val modal = target as X7.ModalHostDialog
        modal.contentView.height.toFloat()
      }
      9 -> {
        val predicate = argument as (Any?) -> Boolean
        // Applies the predicate passed in to the stored target and returns its Boolean.
        predicate(target as Z8.q_2)
      }
      10 -> VideoView.refersTo(target as fa.c_2, argument as WeakReference<*>)
      11 -> MountItemDispatcher.dispatchCommand(target as MountItemDispatcher, argument as DispatchCommandMountItem)
      12 -> {
        val callback = target as (Any?) -> Any?
        val drawable = argument as Drawable
        // Posting to the main looper runs the callback with the drawable on the main thread
        // whatever thread invoke was called from.
        Handler(Looper.getMainLooper())
          .post(com.revenuecat.purchases.google.c_2(1, callback, drawable))
        Unit
      }
      13 -> {
        (target as Mutex).unlock(null)
        Unit
      }
      14 -> {
        // Kinds 14 and 15 return true when the reference is cleared or points elsewhere; kind 16
        // returns true only when it points at the target.
        val view = target as VideoView
        (argument as WeakReference<*>).get() != view
      }
      15 -> {
        val activity = target as FullscreenPlayerActivity
        (argument as WeakReference<*>).get() != activity
      }
      16 -> {
        val player = target as fa.b_2
        (argument as WeakReference<*>).get() == player
      }
      17 -> {
        val bar = target as j8.ScreensToolbar
        val result = argument as e8.ImageLoadResult
        // A loading result does nothing; a loaded result sets the icon and forces layout if the
        // toolbar has not laid out yet; any other result throws.
        if (result != e8.ImageLoading.INSTANCE) {
          if (result !is e8.ImageLoaded) {
            throw NoWhenBranchMatchedException()
          }
          bar.`setBackButtonIcon$react_native_screens_release`(result.drawable)
          if (!bar.hasLaidOut) {
            bar.performLayout()
          }
        }
        Unit
      }
      18 -> {
        target as y_2
        val projection = argument as KTypeProjection
        val variance = projection.variance
        val type = projection.type
        // A null variance is the star projection. Ordinals 0, 1 and 2 give the bare type, "in T"
        // and "out T", so an out projection of T prints "out T".
        if (variance == null) {
          "*"
        } else {
          val typeString = (type as? y_2)?.asString(true) ?: type.toString()
          when (variance.ordinal) {
            0 -> typeString
            1 -> "in $typeString"
            2 -> "out $typeString"
            else -> throw NoWhenBranchMatchedException()
          }
        }
      }
      // Printing the marker instead of calling toString on the target itself avoids recursing into
      // it.
      19 -> if (argument === target as pa.d_2) "(this Collection)" else argument.toString()
      20 -> {
        val dialog = target as r8.ThemedDialog
        val nightMode = argument as Int
        val themed = dialog.themedContext
        // Only "night no" and "night yes" get their own themes; every other value falls to a shared default.
        if (nightMode != Configuration.UI_MODE_NIGHT_NO) {
          if (nightMode != Configuration.UI_MODE_NIGHT_YES) {
            themed.setTheme(R.style.Theme_App_DayNight)
          } else {
            themed.setTheme(R.style.Theme_App_Dark)
          }
        } else {
          themed.setTheme(R.style.Theme_App_Light)
        }
        // The theme is applied only after the context's theme resource has been set above.
        dialog.themeApplier.applyTheme(themed, dialog)
        Unit
      }
      21 -> {
        // The array must hold at least two elements; only the first two are passed and fewer
        // throws ArrayIndexOutOfBoundsException.
        val args = argument as Array<Any?>
        (target as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        Unit
      }
      22 -> {
        (target as CropImageActivity).setResultCancel()
        Unit
      }
      else -> TrueSheetViewManager.getDetent(target as ReadableArray, argument as Int)
    }
}
