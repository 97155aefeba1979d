/*
 * Combines several roles chosen by kind: a factory for Hermes JavaScript executors with sampling
 * profiler control, and a host whose event and handler names depend on kind. Its companion holds
 * static helpers that share no state. They submit work to executors and record rejections as task
 * errors, and build tasks that are already complete. They also decode base64 or hex text, or copy
 * or encode bytes, into ByteData, and build a two-point line path.
 */
package app.hermes

import app.bytes.Base64Tables
import app.bytes.ByteData
import app.bytes.ByteUtil
import app.hex.HexDigits
import app.config.ExecutorConfig
import app.tasks.ExecutorTask
import app.tasks.TaskAction
import app.tasks.TaskRunnable
import app.dispatch.DispatchRunnable
import app.dispatch.SplashScreenController
import app.support.WrappedError
import android.graphics.Path
import com.facebook.hermes.instrumentation.HermesSamplingProfiler
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.react.bridge.JavaScriptExecutor
import com.facebook.react.bridge.JavaScriptExecutorFactory
import app.results.ResultSink
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import app.http.HttpClient
import app.runtime.HermesRuntimes
import app.events.SamplingHost

open class HermesExecutorFactory(@JvmField val kind: Int) : ResultSink, JavaScriptExecutorFactory, SamplingHost {
    /**
     * Fixes kind at 1; neither the config nor the map built below is stored.
     */
    constructor(config: ExecutorConfig) : this(1) {
        // reads the shared tag; the value itself is not kept
        ExecutorConfig.tag
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Fixes kind at 10; the client is not stored.
     */
    constructor(client: HttpClient) : this(10)

    override fun consume(result: Any?) {
    }

    /**
     * Every call creates a fresh Hermes runtime for the new executor.
     */
    override fun create(): JavaScriptExecutor = HermesExecutor(HermesRuntimes.newRuntime())

    /**
     * Kind 11 selects the dismiss names here and in getEventName; every other kind uses the appear
     * names.
     */
    override fun getHandlerName(): String = when (kind) {
        11 -> "onNativeDismiss"
        else -> "onDidAppear"
    }

    override fun getEventName(): String = when (kind) {
        11 -> "topNativeDismiss"
        else -> "topDidAppear"
    }

    fun matches(sequence: CharSequence?): Boolean = false

    override fun startSamplingProfiler() {
        HermesSamplingProfiler.enable()
    }

    override fun stopSamplingProfiler(filename: String) {
        // The trace is written before the profiler is disabled, so samples gathered so far reach
        // filename.
        HermesSamplingProfiler.dumpSampledTraceToFile(filename)
        HermesSamplingProfiler.disable()
    }

    override fun toString(): String = when (kind) {
        16 -> "JSIExecutor+HermesRuntime"
        else -> super.toString()
    }

    companion object {
        @JvmField
        var instance: HermesExecutorFactory? = null

        @JvmStatic
        fun executeTask(
            source: SplashScreenController,
            runnable: TaskAction,
            task: ExecutorTask,
            resultExecutor: Executor
        ) {
            // If the executor rejects the work by throwing, the error is recorded on source
            // instead of being thrown to the caller.
            val work = TaskRunnable(runnable, task, source, 0)
            try {
                resultExecutor.execute(work)
            } catch (e: Exception) {
                source.setError(WrappedError(e))
            }
        }

        @JvmStatic
        fun runCallableAsTask(callable: Callable<*>?, executor: Executor): ExecutorTask {
            // The returned task comes from this controller's result, and a failed submission is
            // recorded on it as an error.
            val task = SplashScreenController(26)
            try {
                executor.execute(DispatchRunnable(16, callable, task))
            } catch (e: Exception) {
                task.setError(WrappedError(e))
            }

            return task.result as ExecutorTask
        }

        @JvmStatic
        fun decodeBase64(chars: String): ByteData? {
            val table = Base64Tables.alphabet

            // ignores trailing padding and whitespace, returning [null] when faced with undefined base64 characters:
            var paddingRemoved = chars.length
            loop@ while (paddingRemoved > 0) {
                when (chars[paddingRemoved - 1]) {
                    '=', '\r', '\n', '\t', ' ' -> paddingRemoved--
                    else -> break@loop
                }
            }

            // For example, "TWFu" with 4 characters gives 4*6/8 = 3 bytes; Long math avoids Int
            // overflow for very long input, and whitespace inside the text can make this an
            // overestimate.
            val outputLength = (paddingRemoved * 6L /* 6 bits per input char */ / 8L /* 8 bits per output byte */).toInt()
            var out = ByteArray(outputLength)
            var inCount = 0 /* number of base64 characters accrued in the accumulator */
            var accumulator = 0
            var outCount = 0

            ivLoop@ for (inStringIndex in 0 until paddingRemoved) {
                // Maps A-Z to 0-25, a-z to 26-51 and 0-9 to 52-61.
                var c = chars[inStringIndex].code
                when (c) {
                    in 'A'.code..'Z'.code -> c -= 'A'.code
                    in 'a'.code..'z'.code -> c -= ('a'.code - 26)
                    in '0'.code..'9'.code -> c += (52 - '0'.code)
                    '+'.code, '-'.code /* URL-safe */ -> c = 62
                    '/'.code, '_'.code /* URL-safe */ -> c = 63
                    '\r'.code,
                    '\n'.code,
                    ' '.code,
                    '\t'.code -> continue@ivLoop
                    else -> return null
                }

                // The accumulator is never reset; older bits rise above bit 23 and are cut off by
                // toByte, which keeps only the low 8 bits of each shift.
                accumulator = (accumulator shl 6) or c
                inCount++

                if ((inCount % 4) == 0) {
                    // Each full group of four characters gives 24 bits, written as three bytes
                    // from high to low.
                    out[outCount++] = (accumulator shr (8 + 8)).toByte()
                    out[outCount++] = (accumulator shr 8).toByte()
                    out[outCount++] = (accumulator shr 0).toByte()
                }
            }
            when (inCount % 4) {
                // A single leftover character carries only 6 bits, less than a byte, so the input
                // is rejected.
                1 -> return null
                // Two characters give 12 bits, and only the top 8 are kept; "TQ" gives 19 shl 6 or
                // 16 = 1232, and 1232 shl 12 shr 16 = 77, the byte for M.
                2 -> out[outCount++] = (accumulator shl 12 shr (16)).toByte()
                3 -> {
                    // Three characters give 18 bits; shifting by 6 pads them to 24 so the top two
                    // bytes can be taken as in a full group.
                    accumulator = accumulator shl 6
                    out[outCount++] = (accumulator shr (8 + 8)).toByte()
                    out[outCount++] = (accumulator shr 8).toByte()
                }
            }

            if (outCount != outputLength) {
                // Trims the array when whitespace made the estimated length too large.
                out = out.copyOf(outCount)
            }

            return ByteData(out)
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteData {
            // An odd length throws IllegalArgumentException.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // The even index gives the high nibble and the odd index the low one, so "a5"
                // becomes 10 shl 4 + 5 = 165, stored as byte -91.
                val d1 = HexDigits.digitValue(hex[i * 2]) shl 4
                val d2 = HexDigits.digitValue(hex[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteData(result)
        }

        @JvmStatic
        fun encodeUtf8(s: String): ByteData {
            val byteString = ByteData(s.toByteArray(Charsets.UTF_8))
            // The original string is kept on the result, so it need not be decoded from the bytes
            // again.
            byteString.utf8 = s // cache the original string
            return byteString
        }

        /** Returns a task that will complete with the given error.  */
        @JvmStatic
        fun forError(exception: Exception?): ExecutorTask {
            val task = ExecutorTask()
            // Under the task lock the task is marked complete and the error is stored, then
            // waiting threads are woken and continuations run; a fresh task is never complete, so
            // the check passes.
            synchronized(task.lock) {
                check(!task.completed) { "Cannot set the error on a completed task." }
                task.completed = true
                task.error = exception
                task.lock.notifyAll()
                task.notifyContinuations()
            }
            return task
        }

        /** Returns a task that will complete normally with the given `result`.  */
        @JvmStatic
        fun forResult(result: Any?): ExecutorTask {
            // Null and Boolean results reuse shared preset tasks, and only other values get a new
            // task.
            if (result == null) {
                return ExecutorTask.NULL_RESULT
            }
            if (result is Boolean) {
                return if (result) ExecutorTask.TRUE_RESULT else ExecutorTask.FALSE_RESULT
            }
            val task = ExecutorTask()
            check(task.trySetResult(result)) { "Cannot set the result of a completed task." }
            return task
        }

        @JvmStatic
        fun createLinePath(x0: Float, y0: Float, x1: Float, y1: Float): Path {
            val path = Path()
            path.moveTo(x0, y0)
            path.lineTo(x1, y1)
            return path
        }

        /** Returns a new byte string containing a copy of all bytes of `array`.  */
        @JvmStatic
        fun fromBytes(array: ByteArray): ByteData {
            val size = array.size
            // The range covers the whole array, and the copy keeps the result apart from later
            // writes to array.
            ByteUtil.checkRange(array.size, 0, size)
            return ByteData(array.copyOfRange(0, size))
        }

    }
}
