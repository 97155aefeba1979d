package app.statusbar

import android.app.Activity
import android.os.Build
import androidx.core.view.B0_2
import androidx.core.view.C0_2
import androidx.core.view.E0_2
import androidx.core.view.F0_2
import app.common.ViewWrapper
import com.facebook.react.modules.statusbar.StatusBarModule

/**
 * Kind 0 delegates to StatusBarModule; any other kind applies the style directly through a compat
 * insets controller for the window.
 */
class StatusBarStyleRunnable(val activity: Activity, val style: String, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                StatusBarModule.b(activity, style)
            }
            else -> {
                val window = activity.window
                val decorView = window.decorView
                val keyboardController = ViewWrapper(decorView)
                val sdkInt = Build.VERSION.SDK_INT
                // Picks the insets controller implementation for the running SDK level
                val compatInsetsController = if (sdkInt >= 35) {
                    F0_2(window, keyboardController)
                } else if (sdkInt >= 30) {
                    E0_2(window, keyboardController)
                } else if (sdkInt >= 26) {
                    C0_2(window, keyboardController)
                } else {
                    B0_2(window, keyboardController)
                }
                // Only the exact string "dark" passes true; any other value, such as "light",
                // passes false.
                compatInsetsController.M(style == "dark")
            }
        }
    }
}
