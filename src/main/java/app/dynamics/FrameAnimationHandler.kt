/*
 * A per-thread handler: animations join it through addAnimationFrameCallback and leave through
 * removeCallback. Adding the first animation posts one choreographer frame callback whose runnable
 * is the SwitchRunnable frame step. On Android 13 and later, adding the first animation also
 * starts tracking the system duration scale. Delayed starts are stored as absolute uptime
 * deadlines.
 */
package app.dynamics

import android.animation.ValueAnimator
import android.os.Build
import android.os.SystemClock
import android.view.Choreographer
import app.dispatch3.SwitchRunnable
import app.frame.FrameCallbackAdapter

/**
 * Drives the running physics animations from choreographer frames; SwitchRunnable kind 2 is its
 * frame step.
 */
class FrameAnimationHandler {
  class CallbackProvider(@JvmField val handler: FrameAnimationHandler)

  class DurationScaleHolder {
    @JvmField var listener: Any? = null
  }

  class ChoreographerHolder(@JvmField val choreographer: Choreographer)

  @JvmField val callbackProvider = CallbackProvider(this)
  @JvmField val animations = ArrayList<PhysicsAnimation?>()
  @JvmField val delayedStartTimes = HashMap<PhysicsAnimation, Long>()
  @JvmField var listDirty = false
  @JvmField val durationScaleHolder = DurationScaleHolder()
  /**
   * Choreographer.getInstance() belongs to the calling thread and needs a Looper there, so the
   * handler must be created on a Looper thread.
   */
  @JvmField val choreographerHolder = ChoreographerHolder(Choreographer.getInstance())
  @JvmField val frameRunnable: Runnable = SwitchRunnable(2, this)
  @JvmField var durationScale = 1f

  fun addAnimationFrameCallback(animation: PhysicsAnimation, delay: Long) {
    // A nulled slot still counts as an entry, so a new frame callback is posted only when the list
    // has no slots at all.
    if (animations.isEmpty()) {
      choreographerHolder.choreographer.postFrameCallback(FrameCallbackAdapter(1, frameRunnable))
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        durationScale = ValueAnimator.getDurationScale()
        val listener = DurationScaleListener(this)
        durationScaleHolder.listener = listener
        ValueAnimator.registerDurationScaleChangeListener(listener)
      }
    }
    if (!animations.contains(animation)) {
      animations.add(animation)
    }
    // The deadline is absolute: a delay of 100 at uptime 5000 stores 5100, and a delay of 0 stores
    // no entry.
    if (delay > 0) {
      delayedStartTimes[animation] = SystemClock.uptimeMillis() + delay
    }
  }

  fun removeCallback(animation: PhysicsAnimation) {
    delayedStartTimes.remove(animation)
    val index = animations.indexOf(animation)
    if (index >= 0) {
      // Nulling the slot keeps the other animations at their indices; listDirty records that null
      // slots remain.
      animations[index] = null
      listDirty = true
    }
  }
}
