/*
 * Releases audio tracks on one lazily created single-thread executor. A counter of pending
 * releases and that executor are guarded by one shared lock object.
 */
package audio

import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import app.dispatch.MultiTask
import common.ReleaseListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Releases audio tracks on one shared background thread; the thread lives while releases are
 * pending ([MultiTask] kind 17 counts them down and shuts it down with the last one).
 */
object AudioTrackReleaser {
    @JvmField
    val releaseLock = Any()

    @JvmField
    var pendingReleases = 0

    @JvmField
    var releaseExecutor: ExecutorService? = null

    /** The listener is told on the calling thread's looper once the track is released. */
    @JvmStatic
    fun release(audioTrack: AudioTrack, listener: ReleaseListener) {
        // Captures the caller's looper before handing the track off, so the listener can later be
        // posted back to it. Threads without a looper fall back to the main looper.
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        // The executor check, its creation, the counter increment and the submission all happen
        // under releaseLock, so no other holder of that lock sees them half done.
        synchronized(releaseLock) {
            // Reuses the live executor or creates one with a named thread. The counter rises
            // before the task is queued, so it is at least 1 while that task is pending.
            val executor = releaseExecutor ?: Executors.newSingleThreadExecutor { runnable ->
                Thread(runnable, "AudioTrackReleaseThread")
            }
            releaseExecutor = executor
            pendingReleases++
            executor.execute(MultiTask(audioTrack, handler, listener, 17))
        }
    }
}
