/*
 * The kotlinx Mutex is not reentrant, so a block that holds lock must not lock it again.
 */
package app.expo

import kotlinx.coroutines.sync.Mutex

/** Owns the React host for Expo and the lock its coroutine blocks share. */
class ExpoOwner(@JvmField var reactHost: Any? = null) {
  @JvmField val lock = Mutex()
}
