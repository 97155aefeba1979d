package app.expo

import app.dispatch.DispatchRunnable

import W7.h0_2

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

import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.y_2
import kotlin.reflect.KTypeProjection

import kotlinx.coroutines.sync.Mutex

/**
 * Behavior is chosen by kind, and target and argument are cast to the types that kind expects, so
 * a mismatched pair fails with ClassCastException when invoked.
 */
class CallbackDispatcher(
  val kind: Int,
  val target: Any?,
) : (Any?) -> Any? {
  /**
   * Always uses kind 13, which unlocks the given mutex; the continuation is not kept.
   */
  constructor(mutex: Mutex, continuation: ec.b_2) : this(13, mutex)

  override fun invoke(p1: Any?): Any? =
    when (kind) {
      0 -> {
        val owner = target as ExpoOwner
        if (p1 == null) {
          owner.reactHost
          throw NullPointerException()
        }
        throw ClassCastException()
      }
      1 -> {
        (target as C7.c_2).u(M3.a_2.D(p1 as Float))
        Unit
      }
      2 -> {
        val item = target as K7.d_2
        val text = p1 as String
        item.b()
        val context = item.c
        val view = item.b
        view.id
        H7.c_2.a(context, G7.d_2(text, item.d, view.id, 0))
        Unit
      }
      3 -> (target as ReactHostInspectorTarget).recordFrameTimings(p1 as FrameTimingSequence)
      4 -> {
        val host = target as ReactHostImpl
        val task = p1 as N4.g_2
        // When f() is true the work is handed to the host's executor; otherwise d() must be
        // non-null or checkNotNull throws.
        if (task.f()) {
          host.e.execute(DispatchRunnable(14, host, task))
        } else {
          val result = checkNotNull(task.d()) as M4.A_2
          val context = result.b
          val shouldResume = result.c
          val lifecycle = host.o
          val currentState = lifecycle.r as LifecycleState
          val tracker = lifecycle.q as i3.d_2
          val resumed = LifecycleState.RESUMED
          // Resumes only on a transition into RESUMED, and the state is re-read and then recorded
          // so a repeated call does not resume twice.
          if (shouldResume && currentState != resumed) {
            val activity = host.b()
            if (lifecycle.r as LifecycleState != resumed) {
              tracker.f("ReactContext.onHostResume()", null)
              context.onHostResume(activity)
              lifecycle.r = resumed
            }
          } else {
            val activity = host.b()
            if (lifecycle.r as LifecycleState == resumed) {
              tracker.f("ReactContext.onHostResume()", null)
              context.onHostResume(activity)
            }
          }
          host.n.f("getOrCreateReactInstanceTask()", "Executing ReactInstanceEventListeners")
          for (listener in host.r as CopyOnWriteArrayList<ReactInstanceListener>) {
            val iterator = listener.callbacks.iterator()
            if (iterator.hasNext()) {
              throw Aa.a_2.d(iterator)
            }
          }
        }
        Unit
      }
      5 -> (target as () -> Any?)()
      6 -> NativeAnimatedModule.a(target as HashSet<*>, p1 as ReadableArrayBuilder)
      7 -> {
        h0_2.i(target as h0_2, p1 as W7.a_2)
        Unit
      }
      8 -> {
        val modal = target as X7.h_2
        modal.b().height.toFloat()
      }
      9 -> {
        val predicate = p1 as (Any?) -> Boolean
        val matches: Boolean = predicate(target as Z8.q_2)
        matches
      }
      10 -> VideoView.c(target as fa.c_2, p1 as WeakReference<*>)
      11 -> MountItemDispatcher.d(target as MountItemDispatcher, p1 as DispatchCommandMountItem)
      12 -> {
        val callback = target as (Any?) -> Any?
        val drawable = p1 as Drawable
        // Posting to the main looper runs the callback on the UI thread whichever thread invoked
        // this.
        Handler(Looper.getMainLooper())
          .post(com.revenuecat.purchases.google.c_2(1, callback, drawable))
        Unit
      }
      13 -> {
        (target as Mutex).unlock(null)
        Unit
      }
      14 -> {
        val view = target as VideoView
        (p1 as WeakReference<*>).get() != view
      }
      15 -> {
        val activity = target as FullscreenPlayerActivity
        (p1 as WeakReference<*>).get() != activity
      }
      16 -> {
        val player = target as fa.b_2
        (p1 as WeakReference<*>).get() == player
      }
      17 -> {
        val bar = target as j8.b_2
        val result = p1 as e8.c_2
        if (result != e8.b_2.a) {
          if (result !is e8.a_2) {
            throw A3.g_2(0)
          }
          bar.`setBackButtonIcon$react_native_screens_release`(result.a)
          if (!bar.V) {
            bar.k()
          }
        }
        Unit
      }
      18 -> {
        target as y_2
        val projection = p1 as KTypeProjection
        val variance = projection.variance
        val type = projection.type
        // A null variance is a star projection; ordinals 0, 1 and 2 follow KVariance INVARIANT,
        // IN, OUT.
        if (variance == null) {
          "*"
        } else {
          val typeString = (type as? y_2)?.a(true) ?: type.toString()
          when (variance.ordinal) {
            0 -> typeString
            1 -> "in $typeString"
            2 -> "out $typeString"
            else -> throw A3.g_2(0)
          }
        }
      }
      // Prints a placeholder for the collection itself so a self-containing collection does not
      // recurse.
      19 -> if (p1 === target as pa.d_2) "(this Collection)" else p1.toString()
      20 -> {
        val dialog = target as r8.f_2
        val nightMode = p1 as Int
        val themed = dialog.z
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
        dialog.G.K(themed, dialog)
        Unit
      }
      21 -> {
        // Needs at least two elements; extra elements are ignored.
        val args = p1 as Array<Any?>
        (target as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        Unit
      }
      22 -> {
        (target as CropImageActivity).A()
        Unit
      }
      else -> TrueSheetViewManager.a(target as ReadableArray, p1 as Int)
    }
}
