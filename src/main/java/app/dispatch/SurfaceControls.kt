/*
 * Queues the transaction to apply with the root surface's next drawn frame rather than at once,
 * and returns the platform's Boolean unchanged.
 */
package app.dispatch

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

/** Applies a transaction with the root surface's next draw. */
object SurfaceControls {
    @JvmStatic
    fun applyTransaction(root: AttachedSurfaceControl, transaction: SurfaceControl.Transaction): Boolean =
        root.applyTransactionOnDraw(transaction)
}
