/*
 * Builds a new compat controller on every call from the window and its decor view, and returns
 * null when the activity has no window.
 */
package app.system

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Gives the insets controller of the activity's window, or null without a window. */
open class WindowInsetsProvider(private val activity: Activity) {
    fun getController(): WindowInsetsControllerCompat? = activity.window?.let { WindowInsetsControllerCompat(it, it.decorView) }
}
