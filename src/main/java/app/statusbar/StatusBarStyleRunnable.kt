/*
 * Applies a status bar style to an activity in one of two ways chosen by kind. Kind 0 passes the
 * style string to StatusBarModule. Any other kind builds an AndroidX insets controller for the
 * window and sets light status bar appearance from the string. The runnable holds nothing beyond
 * its three constructor values.
 */
package app.statusbar

import android.app.Activity
import android.os.Build
import androidx.core.view.InsetsControllerImpl20
import androidx.core.view.InsetsControllerImpl26
import androidx.core.view.InsetsControllerImpl30
import androidx.core.view.InsetsControllerImpl35
import app.common.ViewWrapper
import com.facebook.react.modules.statusbar.StatusBarModule

class StatusBarStyleRunnable(val activity: Activity, val style: String, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                StatusBarModule.applyStyle(activity, style)
            }
            else -> {
                val window = activity.window
                val decorView = window.decorView
                // The decor view is wrapped and passed to the controller constructor together with
                // the window.
                val keyboardController = ViewWrapper(decorView)
                val sdkInt = Build.VERSION.SDK_INT
                // Picks the insets controller implementation for the running SDK level
                val compatInsetsController = if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    InsetsControllerImpl35(window, keyboardController)
                } else if (sdkInt >= Build.VERSION_CODES.R) {
                    InsetsControllerImpl30(window, keyboardController)
                } else if (sdkInt >= Build.VERSION_CODES.O) {
                    InsetsControllerImpl26(window, keyboardController)
                } else {
                    InsetsControllerImpl20(window, keyboardController)
                }
                // Only the exact string "dark" turns light appearance on, which gives dark icons;
                // any other value, including "light" or a different case, turns it off.
                compatInsetsController.setAppearanceLightStatusBars(style == "dark")
            }
        }
    }
}
