/*
 * Pushes each change of the system duration scale straight into the handler's durationScale field.
 */
package app.dynamics

import android.animation.ValueAnimator

/** Keeps a handler's duration scale in step with the system animator duration scale. */
class DurationScaleListener(private val handler: FrameAnimationHandler) :
  ValueAnimator.DurationScaleChangeListener {
  override fun onChanged(scale: Float) {
    handler.durationScale = scale
  }
}
