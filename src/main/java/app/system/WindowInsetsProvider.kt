package app.system

import android.app.Activity
import androidx.core.view.G0_2

/** Gives the insets controller of the activity's window, or null without a window. */
open class WindowInsetsProvider(private val activity: Activity) {
    fun getController(): G0_2? = activity.window?.let { G0_2(it, it.decorView) }
}
