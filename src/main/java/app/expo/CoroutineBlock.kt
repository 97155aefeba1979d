/*
 * Runs the suspending body while holding the owner's lock, so bodies sharing an owner never
 * overlap.
 */
package app.expo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class CoroutineBlock(
  private val owner: ExpoOwner,
  private val bodyFunction: suspend CoroutineScope.() -> Unit,
) {
  suspend fun invoke(scope: CoroutineScope) {
    owner.lock.withLock {
      bodyFunction(scope)
    }
  }

}
