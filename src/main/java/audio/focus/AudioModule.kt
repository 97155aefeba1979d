// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package audio.focus

import android.media.AudioFocusRequest
import android.media.AudioManager
import app.dispatch2.CaseDispatcher
import expo.modules.audio.AudioRecorder
import expo.modules.audio.BaseAudioPlayer
import expo.modules.audio.InterruptionMode
import expo.modules.kotlin.AppContext
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * expo-audio's module: owns the players, playlists and recorders, holds audio focus for them and
 * runs the focus and cleanup coroutines (SessionSuspendLambda kind 0, PlayerCleanupLambda) in its
 * scope.
 */
class AudioModule(val hostContext: AppContext) {
  /**
   * These are concurrent maps keyed by id, so entries can be read and changed from more than one
   * thread without outside locking.
   */
  val players: MutableMap<String, BaseAudioPlayer> = ConcurrentHashMap()
  val playlists: MutableMap<String, BaseAudioPlayer> = ConcurrentHashMap()
  val recorders: MutableMap<String, AudioRecorder> = ConcurrentHashMap()
  var hasAudioFocus = false
  var interruptionMode = InterruptionMode.MIX_WITH_OTHERS
  var shouldPlayInBackground = false
  var appInBackground = false
  /**
   * SupervisorJob keeps one failed child coroutine from cancelling the others.
   * Dispatchers.Unconfined starts each launched block on the calling thread and keeps it there
   * until its first suspension.
   */
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
  private var focusRequest: AudioFocusRequest? = null

  // The module's AudioManager; ModuleException(5) when there is no React context.
  val audioManager: AudioManager by lazy { CaseDispatcher(19, this).invoke() as AudioManager }

  /**
   * Each focus change is launched as its own coroutine in scope, not handled inside the callback.
   * The change code and this module are handed to SessionSuspendLambda.
   */
  val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
    scope.launch(block = SessionSuspendLambda(focusChange, this, null) as suspend CoroutineScope.() -> Unit)
  }

  /**
   * Adding two map views builds a new list snapshot, with players first and playlists after them.
   * Later changes to the maps do not alter the returned list.
   */
  fun allPlayers(): List<BaseAudioPlayer> = players.values + playlists.values

  /**
   * Returns early while focus is held, so repeated calls make only one request. A denied or
   * delayed result leaves hasAudioFocus false.
   */
  fun requestAudioFocus(): Boolean {
    if (hasAudioFocus) return true
    val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
      .setOnAudioFocusChangeListener(focusListener)
      .build()
    hasAudioFocus = audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    // The request is stored even when it was not granted, so prepareForCleanup can still abandon
    // it.
    focusRequest = request
    return hasAudioFocus
  }

  /**
   * The background flag is set before anything else, so canResume sees it at once. The cleanup
   * coroutine starts only when background playback is off.
   */
  fun onActivityEntersBackground() {
    appInBackground = true
    if (!shouldPlayInBackground) {
      scope.launch(block = PlayerCleanupLambda(1, this, null) as suspend CoroutineScope.() -> Unit)
    }
  }

  fun onActivityEntersForeground() {
    appInBackground = false
  }

  /**
   * Because the scope is unconfined, the cleanup lambda starts running on this thread before
   * onDestroy returns and keeps running here until it first suspends.
   */
  fun onDestroy() {
    scope.launch(block = PlayerCleanupLambda(0, this, null) as suspend CoroutineScope.() -> Unit)
  }

  companion object {
    /**
     * Gives up audio focus before the players are torn down.
     */
    @JvmStatic
    fun prepareForCleanup(module: AudioModule) {
      // Abandons only a request that was stored, then clears the request and the focus flag, so
      // the next requestAudioFocus asks the system again.
      module.focusRequest?.let { module.audioManager.abandonAudioFocusRequest(it) }
      module.focusRequest = null
      module.hasAudioFocus = false
    }

    /**
     * Players may resume after regaining focus unless the app is in the background without
     * background playback.
     */
    @JvmStatic
    fun canResume(module: AudioModule): Boolean = !module.appInBackground || module.shouldPlayInBackground
  }
}
