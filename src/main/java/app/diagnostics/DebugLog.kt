/*
 * Writes a message at debug priority through Android's Log under the given tag.
 */
package app.diagnostics

import android.util.Log

object DebugLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
