// Stand-in for a Bolts Task's state: its lock, outcome and the continuations waiting on it.
package tasks

open class BackgroundTask {
    @JvmField
    val lock = Lock()

    @JvmField
    var completed = false

    @JvmField
    var cancelled = false

    @JvmField
    var result: Any? = null

    @JvmField
    var error: Exception? = null

    @JvmField
    val continuations: MutableList<TaskContinuation> = ArrayList()

    /**
     * Only reads the error under the lock. Bolts' getError also marks a non-null error as
     * observed, so no unobserved-error report follows.
     */
    open fun error(): Exception? = synchronized(lock) { error }

    /** The task's monitor; [notifyAll] wakes the threads waiting on it. */
    class Lock {
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        @JvmName("wakeWaiters")
        fun notifyAll() = (this as java.lang.Object).notifyAll()
    }
}
