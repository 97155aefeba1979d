/*
 * Copies each animation frame's value into the status bar colour, so the animator must produce Int
 * values, such as those from ValueAnimator.ofArgb.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.app.Activity

/** Kind 1 sets each animated colour value as the status bar colour of the activity [target]. */
class ColorUpdateListener(@JvmField val kind: Int, @JvmField val target: Any) : ValueAnimator.AnimatorUpdateListener {
    /**
     * target must be an Activity or the cast throws; when there is no window, the update is
     * skipped.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (target as Activity).window?.statusBarColor = animation.animatedValue as Int
    }
}
