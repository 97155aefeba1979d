// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package audio.focus

import androidx.media3.exoplayer.ExoPlayer
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.FileObserver
import android.os.OperationCanceledException
import bindings.FlowBinding
import com.bumptech.glide.BitFlags
import events.ListenerHost
import events.ResumeCallback
import exceptions.PlatformException
import errors.ErrorCodeException
import expo.modules.audio.BaseAudioPlayer
import expo.modules.audio.InterruptionMode
import expo.modules.filesystem.FileSystemWatcher
import expo.modules.filesystem.WatchEventPayload
import expo.modules.filesystem.WatchEventType
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import failures.UnhandledCaseException
import handlers.CancellationHandler
import images.BitmapResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CancellableContinuationImpl
import outcomes.Cancelled
import outcomes.Failed
import outcomes.Outcome
import outcomes.Success
import players.PlayerIterator
import tasks.BitmapRequest
import watch.EventBatch
import watch.RawWatchEvent
import watch.RenameEntry

/**
 * Runs one of six coroutine bodies on target, chosen by kind: handling an audio focus change for
 * an AudioModule, collecting a FlowBinding's source, flushing a FileSystemWatcher's debounced
 * events, loading a bitmap, mapping an Outcome from a suspending producer, and waiting for a
 * ListenerHost callback. create rebuilds an instance of the same kind around the new completion,
 * and invoke runs that copy's invokeSuspend right away. For kind 0, label holds the focus change.
 * For the other kinds, label is the resume state: 0 on the first run and 1 after a suspending
 * call. Those kinds set label to 1 before suspending, so on resumption invokeSuspend takes the
 * branch that reads result.
 */
class SessionSuspendLambda private constructor(
  val kind: Int,
  var label: Int,
  val target: Any?,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<*>, Any?> {

  // For kind 0 the label slot carries the audio focus change to handle.
  constructor(focusChange: Int, module: AudioModule, completion: Continuation<Any?>?) :
    this(0, focusChange, module, completion)

  /**
   * Kinds 1 to 5 start with label 0, the state in which invokeSuspend does its first step rather
   * than reading a resumed result.
   */
  constructor(kind: Int, target: Any?, completion: Continuation<Any?>?) :
    this(kind, 0, target, completion)

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val continuation = completion as Continuation<Any?>
    return when (kind) {
      // The focus change held in label is passed on, so the copy handles the same change as this
      // instance.
      0 -> SessionSuspendLambda(label, target as AudioModule, continuation)
      1 -> SessionSuspendLambda(1, target as FlowBinding, continuation)
      2 -> SessionSuspendLambda(2, target as FileSystemWatcher, continuation)
      3 -> SessionSuspendLambda(3, target as BitmapRequest, continuation)
      4 -> SessionSuspendLambda(4, target as Function1<*, *>, continuation)
      else -> SessionSuspendLambda(5, target as ListenerHost, continuation)
    }
  }

  override fun invoke(scope: Any?, completion: Continuation<*>): Any? {
    val lambda = create(scope, completion) as SessionSuspendLambda
    // Only kind 0 discards the body's result. The other kinds return it, and COROUTINE_SUSPENDED
    // tells the caller that the copy will finish later, when its continuation is resumed.
    return when (kind) {
      0 -> {
        lambda.invokeSuspend(Result.success(Unit))
        Unit
      }
      else -> lambda.invokeSuspend(Result.success(Unit))
    }
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    return when (kind) {
      0 -> {
        val module = target as AudioModule
        // Any other focus change does nothing.
        when (label) {
          AudioManager.AUDIOFOCUS_GAIN -> {
            module.hasAudioFocus = true
            // hasAudioFocus is set even when canResume is false, but in that case no volume is
            // restored and no marked player is started.
            if (AudioModule.canResume(module)) {
              val iterator = PlayerIterator(module.allPlayers())
              while (iterator.hasNext()) {
                val player = iterator.next() as BaseAudioPlayer
                // Reapplying the stored volume restores a level that the duck branch lowered.
                player.setPlayerVolume(player.volume)
                // Only players that a transient loss marked with resumeAfterFocus start playing
                // again. After AUDIOFOCUS_LOSS a player stays paused.
                if (player.resumeAfterFocus) {
                  player.resumeAfterFocus = false
                  ((player.exoPlayer as ExoPlayer) as Cb.BasePlayer).play()
                }
              }
            }
          }
          AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
            module.hasAudioFocus = false
            val iterator = PlayerIterator(module.allPlayers())
            while (iterator.hasNext()) {
              val player = iterator.next() as BaseAudioPlayer
              if (player.isPlaying()) {
                // The mark is set only for players that were playing at the loss, so the gain
                // branch restarts just those.
                player.resumeAfterFocus = true
                player.pause()
              }
            }
          }
          AudioManager.AUDIOFOCUS_LOSS -> {
            // Pauses every player without setting resumeAfterFocus, so a later focus gain does not
            // resume them.
            module.hasAudioFocus = false
            val iterator = PlayerIterator(module.allPlayers())
            while (iterator.hasNext()) {
              val player = iterator.next() as BaseAudioPlayer
              player.pause()
            }
          }
          AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
            // Ducking happens only in DUCK_OTHERS mode, and it keeps players playing at half
            // volume.
            if (module.interruptionMode == InterruptionMode.DUCK_OTHERS) {
              val iterator = PlayerIterator(module.allPlayers())
              while (iterator.hasNext()) {
                val player = iterator.next() as BaseAudioPlayer
                val currentVolume = player.volume
                val exoPlayer = player.exoPlayer as s0.ExoPlayerImpl
                exoPlayer.verifyApplicationThread()
                // Syncs volume to the player's current volume before halving it. volume itself is
                // not halved, so the focus gain branch restores the full level. For example, a
                // volume of 0.8 plays at 0.4 until then.
                if (currentVolume != exoPlayer.volume) {
                  exoPlayer.verifyApplicationThread()
                  player.volume = exoPlayer.volume
                }
                val duckedVolume = player.volume * 0.5f
                player.setPlayerVolume(duckedVolume)
              }
            } else {
              // In any mode other than DUCK_OTHERS, a ducking loss pauses and marks players the
              // same way a transient loss does.
              val iterator = PlayerIterator(module.allPlayers())
              while (iterator.hasNext()) {
                val player = iterator.next() as BaseAudioPlayer
                if (player.isPlaying()) {
                  player.resumeAfterFocus = true
                  player.pause()
                }
              }
            }
          }
        }
        Unit
      }
      1 -> {
        // Any label other than 0 or 1 means the body was resumed without being started, and it
        // throws.
        when (label) {
          0 -> {
            result.getOrThrow()
            val binding = target as FlowBinding
            // label becomes 1 before collect, so when collect resumes this continuation, the label
            // 1 branch runs and only rethrows a failure from result.
            label = 1
            val outcome = (binding.source as io.sentry.internal.debugmeta.c_2).collect(
              Zb.DistinctUntilChangedCollector(ac.NullSurrogate.NULL, binding.collector as StateCollector),
              this
            )
            if (outcome === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
            Unit
          }
          1 -> {
            result.getOrThrow()
            Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
      }
      2 -> {
        val watcher = target as FileSystemWatcher
        if (label == 0) {
          result.getOrThrow()
          // The wait of watcher.debounceMillis comes before the snapshot, so events queued during
          // it are flushed together in this run.
          val delayMillis = Vb.Durations.toDelayMillis(watcher.debounceMillis)
          label = 1
          if (Wb.Delay.delay(delayMillis, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        } else {
          result.getOrThrow()
        }
        val pendingBatches: Map<String, List<RawWatchEvent>>
        val pendingRenames: List<RenameEntry>
        // Pending events and renames are copied and cleared, and batchJob is reset, in one block
        // under watcher.lock. All later work uses only the copies.
        synchronized(watcher.lock) {
          pendingBatches = watcher.pendingEvents.mapValues { (_, events) -> events.toList() }
          pendingRenames = watcher.pendingRenames.toList()
          watcher.pendingEvents.clear()
          watcher.pendingRenames.clear()
          watcher.batchJob = null
        }
        val batches = ArrayList<EventBatch>(pendingBatches.size)
        // Each path becomes one EventBatch whose mask ORs the masks of all its events and whose
        // isDirectory is true if any event was a directory. For example, CREATE then MODIFY on one
        // path yield one batch carrying both bits.
        pendingBatches.forEach { (key, eventsList) ->
          var mask = 0
          eventsList.forEach { event ->
            mask = mask or event.kind.mask
          }
          val hasDir = eventsList.any { event -> event.isDirectory }
          batches.add(EventBatch(key, mask, hasDir))
        }
        val renameBatches = ArrayList<RenameEntry>()
        for (batch in batches) {
          // A batch can be a rename destination only if it has MOVED_TO, which is one of the two
          // bits later mapped to RENAMED.
          val toPath = if (batch.path != null && BitFlags.isSet(batch.mask, FileObserver.MOVED_TO)) {
            batch.path
          } else null
          if (toPath != null) {
            renameBatches.add(RenameEntry(toPath, batch.isDirectory))
          }
        }
        val movedFromPaths = LinkedHashSet<String>()
        val movedToPaths = LinkedHashSet<String>()
        // Pending renames and MOVED_TO batches are paired by position, and only up to the shorter
        // list. With 2 pending renames and 1 MOVED_TO batch, only the first rename produces a
        // RENAMED event.
        val minSize = Math.min(pendingRenames.size, renameBatches.size)
        for (i in 0 until minSize) {
          val pendingRename = pendingRenames[i]
          val actualRename = renameBatches[i]
          val oldPath = pendingRename.path
          val oldEvents = FileSystemWatcher.maskOf(oldPath, batches)
          val newEvents = FileSystemWatcher.maskOf(actualRename.path, batches)
          // The RENAMED payload's mask combines the masks that maskOf returns for the old and new
          // paths.
          val mergedEvents = oldEvents or newEvents
          val payload = WatchEventPayload(
            WatchEventType.RENAMED,
            watcher.relativePath(oldPath),
            pendingRename.isDirectory,
            mergedEvents,
            watcher.relativePath(actualRename.path),
            actualRename.isDirectory
          )
          watcher.sendEvent("change", payload)
          // Both paths are recorded so the loop below skips their batches instead of reporting
          // them again.
          movedFromPaths.add(oldPath)
          movedToPaths.add(actualRename.path)
        }
        for (batch in batches) {
          val key = batch.path
          // A batch with a null path is never skipped here.
          if (key != null && (movedFromPaths.contains(key) || movedToPaths.contains(key))) {
            continue
          }
          val rawEvents = batch.mask
          val mappedEvents = ArrayList<WatchEventType>()
          if (BitFlags.isSet(rawEvents, FileObserver.CREATE)) {
            mappedEvents.add(WatchEventType.CREATED)
          }
          if (BitFlags.isSet(rawEvents, FileObserver.MODIFY)) {
            mappedEvents.add(WatchEventType.MODIFIED)
          }
          if (BitFlags.isSet(rawEvents, FileObserver.DELETE)) {
            mappedEvents.add(WatchEventType.DELETED)
          }
          // Either move bit maps to RENAMED, so an unpaired move is still reported, as a plain
          // RENAMED without a new path.
          if (BitFlags.isSet(rawEvents, FileObserver.MOVED_FROM) || BitFlags.isSet(rawEvents, FileObserver.MOVED_TO)) {
            mappedEvents.add(WatchEventType.RENAMED)
          }
          // A batch with none of these bits still emits one MODIFIED event.
          val eventsToEmit = if (mappedEvents.isEmpty()) {
            listOf(WatchEventType.MODIFIED)
          } else {
            mappedEvents
          }
          // Each mapped type is sent as its own change event, carrying the batch's full raw mask
          // and no rename target.
          eventsToEmit.forEach { type ->
            val payload = WatchEventPayload(type, watcher.relativePath(key), batch.isDirectory, batch.mask, null, null)
            watcher.sendEvent("change", payload)
          }
        }
        Unit
      }
      3 -> {
        val request = target as BitmapRequest
        // This check on result sits outside the try, so only failures from the loader, whether
        // thrown directly or delivered on resume, become a BitmapResult with an error.
        if (label == 0) {
          result.getOrThrow()
        }
        try {
          // On resume, label is 1 and the loaded bitmap, or its failure, is taken from result.
          val loaded = if (label == 0) {
            @Suppress("UNCHECKED_CAST")
            val producer = request.loader as (Continuation<Bitmap?>) -> Any?
            label = 1
            val value = producer(this)
            if (value === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
            value
          } else {
            result.getOrThrow()
          }
          BitmapResult(loaded as Bitmap?, null)
        } catch (exception: Throwable) {
          // A CodedException passes through unchanged. A PlatformException becomes a
          // CodedException with code ERR_UNSPECIFIED_ANDROID_EXCEPTION that keeps its message and
          // cause. Anything else is wrapped in UnexpectedException.
          val mappedException = when (exception) {
            is CodedException -> exception
            is PlatformException -> CodedException("ERR_UNSPECIFIED_ANDROID_EXCEPTION", exception.message, exception.cause)
            else -> UnexpectedException(exception)
          }
          BitmapResult(null, mappedException)
        }
      }
      4 -> {
        val outcome: Any?
        if (label == 0) {
          result.getOrThrow()
          @Suppress("UNCHECKED_CAST")
          val producer = target as Function1<Continuation<Any?>, Any?>
          // label is set first so that, if producer suspends, resuming delivers its outcome
          // through result into the same mapping below.
          label = 1
          outcome = producer.invoke(this)
          if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        } else {
          outcome = result.getOrThrow()
        }
        // A Success is returned as the body's result. Cancelled, Failed and any other Outcome are
        // thrown as the matching exceptions, so the caller sees a failed coroutine.
        when (val state = outcome as Outcome) {
          is Success -> state
          is Cancelled -> throw OperationCanceledException()
          is Failed -> throw ErrorCodeException(20)
          else -> throw UnhandledCaseException(0)
        }
      }
      else -> {
        if (label == 0) {
          result.getOrThrow()
          val host = target as ListenerHost
          label = 1
          // The body suspends on a cancellable continuation that the ResumeCallback registered on
          // host.listeners receives. The handler given to invokeOnCancellation gets the same host
          // and callback.
          val continuation = CancellableContinuationImpl(intercepted(), 1)
          continuation.initCancellability()
          val callback = ResumeCallback(continuation, host, host)
          host.listeners.register(callback)
          continuation.invokeOnCancellation(CancellationHandler(7, host, callback))
          // If the callback has already resumed the continuation, getResult is not
          // COROUTINE_SUSPENDED and the body finishes at once with Unit.
          if (continuation.getResult() === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        } else {
          // On resume, a failure delivered through result, such as a cancellation, is thrown here.
          result.getOrThrow()
        }
        Unit
      }
    }
  }
}
