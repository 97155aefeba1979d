// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package audio.focus

import expo.modules.audio.BaseAudioPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import players.PlayerIterator

/**
 * Runs one of two cleanup bodies on an AudioModule, chosen by kind. Kind 0 calls
 * AudioModule.prepareForCleanup, stops the ExoPlayer of every player and playlist, stops every
 * recorder, and only then clears AudioRegistry.entries. Any other kind pauses each player that is
 * playing. create builds a fresh instance with the same kind and module around the new completion,
 * and invoke runs that copy at once and returns Unit, since neither body suspends.
 */
class PlayerCleanupLambda(
  val kind: Int,
  val module: AudioModule,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<*>, Any?> {

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
    0 -> PlayerCleanupLambda(0, module, completion as Continuation<Any?>)
    else -> PlayerCleanupLambda(1, module, completion as Continuation<Any?>)
  }

  override fun invoke(scope: Any?, completion: Continuation<*>): Any? {
    // Each call runs on a new instance, so the receiver itself is never resumed.
    val lambda = create(scope, completion) as PlayerCleanupLambda
    lambda.invokeSuspend(Result.success(Unit))
    return Unit
  }

  override fun invokeSuspend(result: Result<Any?>): Any = when (kind) {
    0 -> {
      AudioModule.prepareForCleanup(module)
      module.players.values.forEach { player ->
        (player.exoPlayer as s0.ExoPlayerImpl).stop()
      }
      module.playlists.values.forEach { playlist ->
        (playlist.exoPlayer as s0.ExoPlayerImpl).stop()
      }
      module.recorders.values.forEach { recorder ->
        recorder.stopRecording()
      }
      AudioRegistry.entries.clear()
      Unit
    }
    else -> {
      val iterator = PlayerIterator(module.allPlayers())
      while (iterator.hasNext()) {
        val player = iterator.next() as BaseAudioPlayer
        // Only players that are playing are paused. No resume mark is set.
        if (player.isPlaying()) {
          player.pause()
        }
      }
      Unit
    }
  }
}
