/*
 * Colors the status bar of the given activity: it enables drawing of system bar backgrounds, then
 * either sets the color at once or animates from the window's current color over 300 ms, with
 * ColorUpdateListener applying each frame.
 */
package app.statusbar

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.WindowManager
import app.dispatch.ColorUpdateListener
import com.facebook.react.bridge.GuardedRunnable
import com.facebook.react.bridge.ReactApplicationContext

// Sets the status bar color, animating from the current color when requested.
class StatusBarColorRunnable(val activity: Activity, val animated: Boolean, val color: Int, reactContext: ReactApplicationContext) : GuardedRunnable(reactContext) {

    override fun runGuarded() {
        // An activity without a window skips everything.
        val window = activity.window ?: return

        // Added before either path because the status bar color is drawn only while the window
        // draws system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (animated) {
            val animator = ValueAnimator.ofObject(ArgbEvaluator(), window.statusBarColor, color)
            animator.addUpdateListener(ColorUpdateListener(1, activity))
            animator.setDuration(300L).startDelay = 0L
            animator.start()
        } else {
            window.statusBarColor = color
        }
    }
}
