/*
 * The constructor is private, so new instances come only from newRuntime, and no instance is ever
 * shared.
 */
package app.runtime

/** A Hermes runtime handle; each call to [newRuntime] gives a fresh one. */
class HermesRuntimes private constructor() {
    companion object {
        @JvmStatic
        fun newRuntime(): HermesRuntimes = HermesRuntimes()
    }
}
