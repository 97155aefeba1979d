/*
 * Each call makes a new, separate sync group named "splash-screen".
 */
package app.dispatch

import android.window.SurfaceSyncGroup

/** Creates the sync group that holds the splash screen's first draw together with the root surface. */
object SyncGroups {
    @JvmStatic
    fun create(): SurfaceSyncGroup = SurfaceSyncGroup("splash-screen")
}
