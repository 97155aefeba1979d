/*
 * Sets or clears status bar translucency on an activity's window through the React view extension,
 * and does nothing when the activity has no window.
 */
package app.statusbar

import android.app.Activity
import com.facebook.react.bridge.GuardedRunnable
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.views.view.setStatusBarTranslucency

class WindowTranslucencyRunnable(val activity: Activity, val translucent: Boolean, reactContext: ReactApplicationContext) : GuardedRunnable(reactContext) {
    override fun runGuarded() {
        val window = activity.window
        if (window != null) {
            window.setStatusBarTranslucency(translucent)
        }
    }
}
