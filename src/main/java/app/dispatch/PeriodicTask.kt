/*
 * Runs one of several small fixed jobs chosen by kind. The jobs log a React bridge marker, restore
 * focus to the last focused text input, record a thread id, close the Sentry NDK integration, tune
 * image requests from frame statistics and evict idle decoders. The statistics and cleanup kinds
 * post FrameStats.statsTask or FrameStats.cleanupTask again on FrameStats.handler, after two and
 * ten seconds. Kind 0 does nothing and serves as the placeholder callback in MultiTask's surface
 * sync.
 */
package app.dispatch

import android.os.Handler
import android.view.View
import android.widget.EditText

import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants

import io.sentry.android.ndk.SentryNdk

import java.lang.ref.Reference
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

import decoding.CacheSlot
import decoding.DecoderCache
import decoding.DecoderPool
import decoding.FrameStats
import decoding.PooledDecoder
import input.FocusState
import requests.ImageRequestKey
import textinput.FocusableEditText

/**
 * kind fixes the job; the two-argument constructor ignores its second argument.
 */
class PeriodicTask(val kind: Int) : Runnable {

    constructor(kind: Int, ignored: Any?) : this(kind)

    override fun run() {
        when (this.kind) {
            0 -> {
            }
            1 -> {
                ReactMarker.logMarker(ReactMarkerConstants.REACT_BRIDGELESS_LOADING_END, 1)
            }
            2 -> {
                // Focus goes back only if the referenced input still exists. A FocusableEditText
                // restores its own focus, and any other EditText requests it.
                val reference: Reference<*>? = FocusState.focusedInput
                if (reference != null) {
                    val view: View? = reference.get() as EditText?
                    if (view != null) {
                        if (view is FocusableEditText) {
                            view.restoreFocus()
                        } else {
                            view.requestFocus()
                        }
                    }
                }
            }
            3 -> {
                return
            }
            4 -> throw NullPointerException()
            5 -> {
                return
            }
            6 -> {
                throw NullPointerException()
            }
            7 -> {
                // Stores the id of whichever thread runs this task as the main thread id.
                io.sentry.android.core.internal.util.AndroidThreadChecker.mainThreadId = android.os.Process.myTid()
            }
            8 -> {
                SentryNdk.close()
            }
            9 -> {
                val pending: ConcurrentHashMap<*, *> = FrameStats.pendingAdjustments
                // getAndSet(0) reads and resets each counter, so every window counts afresh. For
                // example, 99 fast, 1 slow and 0 frozen give a fast ratio of 0.99, above 0.98, so
                // pending adjustments apply. With 30 slow of 100, the ratio 0.3 exceeds 0.25 and
                // the adjustments are applied negated. In between, they are dropped unapplied.
                val fast = FrameStats.fastFrames.getAndSet(0).toFloat()
                val slow = FrameStats.slowFrames.getAndSet(0).toFloat()
                val frozen = FrameStats.frozenFrames.getAndSet(0).toFloat()
                val total = fast + slow + frozen
                // With no frames counted, pending adjustments are kept for the next window.
                if (total > 0.0f) {
                    val fastRatio = fast / total
                    // Too many slow or frozen frames undo the pending adjustments; an almost clean run applies them
                    if (!(slow / total > 0.25f) && !(frozen / total > 0.1f)) {
                        if (fastRatio > 0.98f) {
                            for (entry in pending.entries) {
                                FrameStats.adjust(entry.key as ImageRequestKey, (entry.value as Number).toInt())
                            }
                        }
                    } else {
                        for (entry in pending.entries) {
                            FrameStats.adjust(entry.key as ImageRequestKey, -(entry.value as Number).toInt())
                        }
                    }
                    pending.clear()
                }

                (FrameStats.handler.value as Handler).postDelayed(FrameStats.statsTask, 2000L)
                return
            }
            else -> {
                // Releases the decoders of every slot not used within the last ten seconds
                val cutoff = Date(System.currentTimeMillis() - 10000L)
                val slots: ConcurrentHashMap<*, *> = DecoderCache.slots
                synchronized(slots) {
                    // Expired slots are gathered first and removed afterwards, all under the map's
                    // lock. Each evicted slot closes every decoder, empties its pool and resets
                    // the active index to -1.
                    val expired = LinkedHashMap<Any?, Any?>()
                    for (entry in slots.entries) {
                        if ((entry.value as CacheSlot).lastUsed.compareTo(cutoff) < 0) {
                            expired.put(entry.key, entry.value)
                        }
                    }
                    for (entry in expired.entries) {
                        val pool: DecoderPool = (entry.value as CacheSlot).pool
                        val decoders: ConcurrentHashMap<*, *> = pool.decoders
                        @Suppress("UNCHECKED_CAST")
                        for (decoder in decoders.values as Iterable<PooledDecoder>) {
                            decoder.resource.close()
                        }
                        decoders.clear()
                        pool.activeIndex = -1
                        DecoderCache.slots.remove(entry.key)
                    }
                }
                (FrameStats.handler.value as Handler).postDelayed(
                    FrameStats.cleanupTask, 10000L
                )
                return
            }
        }
    }
}
