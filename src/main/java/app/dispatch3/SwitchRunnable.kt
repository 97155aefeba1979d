/*
 * Runs one of many unrelated deferred tasks, picked by kind, with each branch casting target to
 * the type it needs. The branches include stepping spring animations by one frame and reposting
 * the frame callback, loading emoji font metadata and reporting the result, sending process-level
 * pause and stop events, deleting stale files, purging an executor's queue, and resetting watchdog
 * or frame-metrics state. The runnable holds no state beyond kind and target; all mutable state
 * lives in the target objects.
 */
package app.dispatch3

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.provider.FontsContract
import android.util.Log
import android.view.View
import androidx.core.app.FrameMetricsAggregator
import androidx.fragment.app.Operation
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle
import com.facebook.react.fabric.mounting.SurfaceMountingManager
import com.facebook.react.uimanager.a0_2
import com.facebook.react.uimanager.b0_2
import com.google.android.material.textfield.TextInputLayout
import com.revenuecat.purchases.amazon.AmazonBilling
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper
import com.swmansion.reanimated.Utils
import com.swmansion.worklets.AndroidUIScheduler
import expo.modules.video.VideoView
import io.sentry.CleanupReference
import io.sentry.android.core.ANRWatchDog
import io.sentry.util.LazyEvaluator
import java.io.File
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.callbacks.PendingCallback
import app.dynamics.DurationScaleListener
import app.dynamics.FrameAnimationHandler
import app.dynamics.PhysicsAnimation
import app.emoji.MetadataReader
import app.frame.FrameCallbackAdapter
import app.headless.TimerManagerRegistry
import app.metrics.FrameMetricsHolder
import app.monitor.MonitorOptions
import app.shared.SharedHolder
import app.tasks.PlaceholderTask
import app.text.StringUtils
import app.typeface.TypefaceFactory
import app.work.PendingWork

/**
 * A target of the wrong type for its kind throws ClassCastException when run. Any kind not handled
 * below, including negative values, falls through to the frame-metrics reset.
 */
public class SwitchRunnable(val kind: Int, val target: Any?) : Runnable {

  /**
   * The secondary constructors fix the kind: a TimerManagerRegistry always gives 25 and an
   * ANRWatchDog gives 28. Their other argument is not stored.
   */
  constructor(registry: TimerManagerRegistry, unused: Int) : this(25, registry)

  constructor(watchDog: ANRWatchDog, options: MonitorOptions) : this(28, watchDog)

  override fun run() {
    when (kind) {
      0 -> {
        val delegate = target as DropdownEndIconDelegate
        // The end icon's checked state mirrors whether the dropdown popup is open at the moment
        // this runs.
        val popupShowing = delegate.autoCompleteTextView.isPopupShowing
        delegate.setEndIconChecked(popupShowing)
        delegate.wasPopupShowing = popupShowing
      }

      1 -> {
        (target as TextInputLayout)
          .editText
          .requestLayout()
      }

      // Steps every registered spring animation by the time since its previous frame. It then
      // compacts ended entries and posts another frame callback while any animations remain.
      2 -> {
        val handler = (target as FrameAnimationHandler).callbackProvider.handler

        val currentTime = SystemClock.uptimeMillis()
        val animations = handler.animations
        val currentFrameTime = SystemClock.uptimeMillis()

        // The list may grow while animations are updated, so its size is read on every pass.
        var index = 0
        while (index < animations.size) {
          val animation = animations[index]
          index++
          if (animation == null) continue
          // An animation with a delayed start is skipped until its start time has passed. After
          // that its entry is removed, so later frames step it normally.
          val startTimes = handler.delayedStartTimes
          val startTime = startTimes.get(animation)
          if (startTime != null) {
            if (startTime >= currentFrameTime) continue
            startTimes.remove(animation)
          }
          val lastTime = animation.lastFrameTime
          // A zero lastFrameTime marks the first frame, which only records the time and pushes the
          // current value without stepping the spring.
          if (lastTime == 0L) {
            animation.lastFrameTime = currentTime
            animation.setPropertyValue(animation.value)
          } else {
            animation.lastFrameTime = currentTime
            val durationScale = PhysicsAnimation.animationHandler().durationScale
            // Elapsed time is divided by the animator duration scale. For example, 32 ms at scale
            // 0.5 steps the spring by 64 ms. A scale of zero gives an effectively unbounded step
            // of Int.MAX_VALUE.
            val deltaTime =
              if (durationScale == 0f) Int.MAX_VALUE.toLong() else ((currentTime - lastTime) / durationScale).toLong()

            val finished: Boolean
            // An end request snaps straight to the final position, first adopting any pending
            // target, and finishes in this frame. Float.MAX_VALUE is the marker for no pending
            // target.
            if (animation.endRequested) {
              val pendingPosition = animation.pendingPosition
              if (pendingPosition != Float.MAX_VALUE) {
                animation.spring.finalPosition = pendingPosition.toDouble()
                animation.pendingPosition = Float.MAX_VALUE
              }
              animation.value = animation.spring.finalPosition.toFloat()
              animation.velocity = 0f
              animation.endRequested = false
              finished = true
            } else {
              if (animation.pendingPosition != Float.MAX_VALUE) {
                // Run half of the frame towards the old target, then the rest towards the pending one.
                val spring = animation.spring
                // Integer division drops any odd millisecond. With deltaTime 17, each half is 8
                // ms.
                val halfDelta = deltaTime / 2L
                val midState = spring.updateValues(animation.value, animation.velocity.toDouble(), halfDelta)
                val pendingSpring = animation.spring
                // The same spring object has its final position changed between the two
                // half-steps, and the pending marker is reset so the switch happens once.
                pendingSpring.finalPosition = animation.pendingPosition.toDouble()
                animation.pendingPosition = Float.MAX_VALUE
                val endState = pendingSpring.updateValues(midState.value, midState.velocity.toDouble(), halfDelta)
                animation.value = endState.value
                animation.velocity = endState.velocity
              } else {
                val update = animation.spring.updateValues(animation.value, animation.velocity.toDouble(), deltaTime)
                animation.value = update.value
                animation.velocity = update.velocity
              }
              animation.value = max(animation.value, animation.minValue)
              animation.value = min(animation.value, animation.maxValue)
              val value = animation.value
              val velocity = animation.velocity
              val spring = animation.spring
              // The animation settles only when both its speed and its distance to the final
              // position are below the spring's thresholds. The value is then snapped exactly onto
              // the target.
              if (abs(velocity) < spring.velocityThreshold &&
                abs(value - spring.finalPosition.toFloat()) < spring.valueThreshold
              ) {
                animation.value = animation.spring.finalPosition.toFloat()
                animation.velocity = 0f
                finished = true
              } else {
                finished = false
              }
            }
            // The value is clamped to the min and max range again on every path, including the
            // end-request path, before it is pushed to the property.
            animation.value = min(animation.value, animation.maxValue)
            animation.value = max(animation.value, animation.minValue)
            animation.setPropertyValue(animation.value)
            if (finished) {
              animation.endAnimation(false)
            }
          }
        }

        if (handler.listDirty) {
          // Drop the entries of animations that have ended.
          for (i in animations.size - 1 downTo 0) {
            if (animations[i] == null) {
              animations.removeAt(i)
            }
          }
          // Once no animations remain on API 33 or higher, the duration-scale listener is
          // unregistered and its reference cleared.
          if (animations.size == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val scaleHolder = handler.durationScaleHolder
            ValueAnimator.unregisterDurationScaleChangeListener(scaleHolder.listener as DurationScaleListener)
            scaleHolder.listener = null
          }
          handler.listDirty = false
        }

        // No frame callback is posted once the list is empty, so stepping stops until something
        // posts a new frame.
        if (animations.size > 0) {
          // Still have animations running, so ask for the next frame.
          handler.choreographerHolder.choreographer
            .postFrameCallback(FrameCallbackAdapter(1, handler.frameRunnable))
        }
      }

      3 -> {
        val owner = target as androidx.activity.PendingRunnableHolder
        val pending = owner.pending
        // The pending runnable runs at most once per assignment, because it is cleared right after
        // it runs.
        if (pending != null) {
          pending.run()
          owner.pending = null
        }
      }

      4 -> {
        androidx.activity.DeferredReporter.runReport(target as androidx.activity.DeferredReporter)
      }

      // Loads emoji font metadata. It returns early if no callback is waiting, fetches the font
      // info, builds a typeface and a mapped buffer, and reports success or any throwable to the
      // callback. cleanUp runs on both the success and the failure path.
      5 -> {
        val loader = target as androidx.emoji2.text.FontRequestMetadataLoader
        synchronized(loader.lock) {
          if (loader.callback == null) {
            return
          }
        }
        try {
          val fontInfo = loader.retrieveFontInfo()
          val resultCode = fontInfo.resultCode
          if (resultCode == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
            synchronized(loader.lock) {}
          }
          // Any result code other than OK, including font-unavailable, becomes an exception that
          // the catch below reports through onFailed.
          if (resultCode != FontsContract.Columns.RESULT_CODE_OK) {
            throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
          }
          // Each trace section is closed in a finally, so the nested begin and end calls stay
          // balanced even when a step throws.
          val repo = try {
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val context = loader.context
            val fonts = arrayOf(fontInfo)
            Trace.beginSection(StringUtils.toTraceSection("TypefaceCompat.createFromFontInfo"))
            val typeface = try {
              TypefaceFactory.impl.createFromFontInfo(context, fonts, Typeface.NORMAL)
            } finally {
              Trace.endSection()
            }
            val buffer = com.bumptech.glide.c_2.mmap(fontInfo.uri, loader.context)
            // A null buffer or a null typeface takes the same failure path as a bad result code.
            if (buffer == null || typeface == null) {
              throw RuntimeException("Unable to open file.")
            }
            try {
              Trace.beginSection("EmojiCompat.MetadataRepo.create")
              SharedHolder(typeface, MetadataReader.read(buffer))
            } finally {
              Trace.endSection()
            }
          } finally {
            Trace.endSection()
          }
          synchronized(loader.lock) {
            // The callback is read again under the lock; if it is null by then, success is not
            // reported to anyone.
            loader.callback?.onLoaded(repo)
          }
          loader.cleanUp()
        } catch (e: Throwable) {
          synchronized(loader.lock) {
            loader.callback?.onFailed(e)
          }
          loader.cleanUp()
        }
      }

      6 -> {
        val ref = target as Ref.ObjectRef<*>
        // The block is read from the ref only when this runs, so whatever was assigned last is
        // what runs; a null block does nothing.
        val block = ref.element as Function0<*>?
        block?.invoke()
      }

      7 -> {
        FragmentTransition.setViewVisibility(View.INVISIBLE, target as ArrayList<*>)
      }

      8 -> {
        val effect = target as androidx.fragment.app.TransitionEffect
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
          Log.v("FragmentManager", "Transition for all operations has completed")
        }
        // Every operation in the effect's transition infos is told that this effect has completed.
        for (entry in effect.transitionInfos as ArrayList<androidx.fragment.app.TransitionInfo>) {
          (entry.operation as Operation).completeEffect(effect)
        }
      }

      9 -> {
        val fragment = target as androidx.fragment.app.Fragment
        // The saved view state is restored into the view lifecycle's saved-state controller and
        // then dropped, so a later run has nothing left to restore.
        fragment.viewLifecycleOwner.savedStateController.performRestore(fragment.savedViewRegistryState)
        fragment.savedViewRegistryState = null
      }

      10 -> {
        for (listener in (target as FragmentManager).listeners) {
          // Listener callbacks are no-ops here.
        }
      }

      11 -> {
        val owner = target as ProcessLifecycleOwner
        val registry = owner.registry
        // Pause comes first; stop is only sent once paused and the started counter is also zero.
        if (owner.resumedCounter == 0) {
          owner.pauseSent = true
          registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (owner.startedCounter == 0 && owner.pauseSent) {
          registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
          owner.stopSent = true
        }
      }

      12 -> {
        (target as PendingCallback).invoke()
      }

      13 -> {
        VideoView.performLayout(target as VideoView)
      }

      14 -> {
        SurfaceMountingManager.runDeferredMount(target as SurfaceMountingManager)
      }

      15, 16 -> {
        (target as a0_2).invoke()
      }

      17 -> {
        (target as b0_2).invoke()
      }

      18 -> {
        AmazonBilling.b(target as Function1<Any?, Unit>)
      }

      19 -> {
        AmazonBilling.a(target as AmazonBilling)
      }

      20 -> {
        Dispatcher.b(target as Throwable)
      }

      21 -> {
        SimulatedStoreBillingWrapper.a(target as SimulatedStoreBillingWrapper)
      }

      22 -> {
        Utils.runAll(target as Array<Runnable>)
      }

      23 -> {
        AndroidUIScheduler.triggerUI(target as AndroidUIScheduler)
      }

      24 -> {
        (target as PendingWork).perform()
      }

      25 -> {
        // Each manager whose context has no active headless task IDs has its running flag cleared
        // and its frame callback removed, then maybeIdleCallback is called. Managers with active
        // tasks are left untouched.
        for (manager in (target as TimerManagerRegistry).timerManagers) {
          if (com.bumptech.glide.c_2.headlessTaskContext(manager.reactContext).activeTaskIds.isEmpty()) {
            manager.isRunningTasks.set(false)
            manager.clearFrameCallback()
            manager.maybeIdleCallback()
          }
        }
      }

      26 -> {
        val files = (target as File).listFiles()
        // listFiles returns null when the target is not a directory or cannot be read, and then
        // nothing is deleted.
        if (files != null) {
          for (file in files) {
            // Delete files last modified more than five minutes before the reference time.
            if (file.lastModified() < CleanupReference.timeMillis - TimeUnit.MINUTES.toMillis(5L)) {
              com.bumptech.glide.c_2.deleteFile(file)
            }
          }
        }
      }

      27 -> {
        val holder = target as SharedHolder
        val executor = holder.executor as ScheduledThreadPoolExecutor
        try {
          // Schedule and cancel far-future tasks, then purge the cancelled entries from the queue.
          for (i in 0 until 40) {
            // Each of the 40 tasks is cancelled immediately after scheduling, so none of them ever
            // runs.
            executor.schedule(holder.task as PlaceholderTask, 365L, TimeUnit.DAYS).cancel(true)
          }
          // purge removes the cancelled tasks from the queue. A RejectedExecutionException, for
          // instance after shutdown, ends the loop early and is ignored.
          executor.purge()
        } catch (e: RejectedExecutionException) {
          // ignored
        }
      }

      28 -> {
        val watchDog = target as ANRWatchDog
        // The last-activity time is refreshed to now and the reported flag is cleared, so the
        // watchdog's next measurement starts from this moment.
        watchDog.lastKnownActiveUptimeMillis = SystemClock.uptimeMillis()
        watchDog.reported.set(false)
      }

      else -> {
        (((target as FrameMetricsHolder).lazyAggregator as LazyEvaluator<*>).value as FrameMetricsAggregator).reset()
      }
    }
  }
}
