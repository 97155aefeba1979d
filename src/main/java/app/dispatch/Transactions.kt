/*
 * Each call returns a new transaction; callers never share one.
 */
package app.dispatch

import android.view.SurfaceControl

/** Creates an empty surface transaction. */
object Transactions {
    @JvmStatic
    fun create(): SurfaceControl.Transaction = SurfaceControl.Transaction()
}
