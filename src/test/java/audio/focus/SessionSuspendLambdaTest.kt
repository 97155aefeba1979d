/*
 * Exercises AudioModule's focus and lifecycle handling, the file watcher's event batching, and the
 * SessionSuspendLambda bridges between callbacks, results and coroutines. The focus tests take the
 * listener from the shadow AudioManager and feed it focus-change codes directly. They then read
 * each player's ExoPlayer state, its stored volume and its resumeAfterFocus flag. Lambda kinds are
 * picked by integer: 1 collects a flow, 3 loads a bitmap, 4 unwraps an outcome and 5 waits on a
 * listener callback. The watcher test joins the batch job before checking what was sent.
 */
package audio.focus

import android.content.Context
import android.graphics.Bitmap
import android.os.OperationCanceledException
import bindings.FlowBinding
import com.facebook.react.bridge.ReactContext
import errors.ErrorCodeException
import errors.ModuleException
import events.ListenerHost
import exceptions.PlatformException
import expo.modules.audio.*
import expo.modules.filesystem.*
import expo.modules.filesystem.WatchEventType.*
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.CodedException
import images.BitmapResult
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import outcomes.*
import s0.ExoPlayerImpl
import tasks.BitmapRequest
import watch.*

@RunWith(RobolectricTestRunner::class)
class SessionSuspendLambdaTest {
  private val app: Context get() = RuntimeEnvironment.getApplication()

  // requestAudioFocus needs the weak React context; without it the call fails, as the third test
  // shows.
  private fun module() = AudioModule(AppContext()).apply {
    hostContext.contextHolder.weakContext = WeakReference(ReactContext(app))
  }

  // Sets the volume on both the ExoPlayer and the wrapper, so the two start in step.
  private fun player(playing: Boolean, volume: Float = 1f) =
    BaseAudioPlayer(ExoPlayerImpl().apply { playWhenReady = playing; this.volume = volume }).apply { this.volume = volume }

  private val BaseAudioPlayer.exo get() = exoPlayer as ExoPlayerImpl

  // Casting to a suspend block and invoking it inside runBlocking runs the lambda's body to
  // completion on this thread.
  private fun run(kind: Int, target: Any?): Any? =
    runBlocking { (SessionSuspendLambda(kind, target, null) as suspend CoroutineScope.() -> Any?)(this) }

  @Test
  fun focusChangesFromTheAudioManagerPauseDuckAndResume() {
    val m = module()
    val playing = player(true, 0.6f); val paused = player(false)
    m.players["p"] = playing; m.playlists["l"] = paused
    assertTrue(m.requestAudioFocus())
    // This is the listener the module registered, so focus changes can be sent as if the system
    // sent them.
    val focus = shadowOf(m.audioManager).lastAudioFocusRequest.listener
    // The player's own volume drifts to 0.2 while the wrapper keeps 0.6, and regaining focus
    // restores 0.6.
    playing.exo.volume = 0.2f
    // -2 drops focus and pauses the playing player, marking it to resume. The already paused
    // player is not marked.
    focus.onAudioFocusChange(-2)
    assertFalse(m.hasAudioFocus)
    assertTrue(playing.resumeAfterFocus && !playing.exo.isPlaying && !paused.resumeAfterFocus)
    // 1 regains focus, resumes only the marked players and clears their marks.
    focus.onAudioFocusChange(1)
    assertTrue(m.hasAudioFocus && playing.exo.isPlaying && !playing.resumeAfterFocus && !paused.exo.isPlaying)
    assertEquals(0.6f, playing.exo.volume)

    // -1 pauses without marking, so the next gain leaves the player stopped.
    focus.onAudioFocusChange(-1)
    assertTrue(!m.hasAudioFocus && !playing.exo.isPlaying && !playing.resumeAfterFocus)
    focus.onAudioFocusChange(1)
    assertFalse(playing.exo.isPlaying)

    // Ducking: the stored volume follows the player's, which plays at half.
    m.interruptionMode = InterruptionMode.DUCK_OTHERS
    playing.exo.volume = 0.8f
    // Every player drops to half: 0.8 becomes 0.4, and the paused player goes from 1 to 0.5. The
    // next gain puts 0.8 back.
    focus.onAudioFocusChange(-3)
    assertEquals(0.8f, playing.volume); assertEquals(0.4f, playing.exo.volume)
    assertEquals(0.5f, paused.exo.volume)
    focus.onAudioFocusChange(1)
    assertEquals(0.8f, playing.exo.volume)

    m.interruptionMode = InterruptionMode.DO_NOT_MIX
    playing.exo.play()
    // Under DO_NOT_MIX the same -3 pauses and marks the player instead of ducking it.
    focus.onAudioFocusChange(-3)
    assertTrue(playing.resumeAfterFocus && !playing.exo.isPlaying)
    // 2 restores focus, but the player stays marked, so it was not resumed.
    focus.onAudioFocusChange(2)
    assertTrue(playing.resumeAfterFocus && m.hasAudioFocus)

    // In the background without background playback, regained focus resumes nothing.
    m.onActivityEntersBackground()
    focus.onAudioFocusChange(1)
    assertTrue(playing.resumeAfterFocus && !playing.exo.isPlaying)
  }

  @Test
  fun lifecyclePausesInBackgroundAndCleansUpOnDestroy() {
    val m = module()
    val a = player(true); val b = player(true); val c = player(false)
    m.players["a"] = a; m.playlists["b"] = b; m.players["c"] = c
    m.shouldPlayInBackground = true
    // With background playback allowed, entering the background pauses nothing.
    m.onActivityEntersBackground()
    assertTrue(a.exo.isPlaying)
    m.shouldPlayInBackground = false
    // Without it, both players and playlists pause, and none is marked to resume later.
    m.onActivityEntersBackground()
    assertTrue(!a.exo.isPlaying && !b.exo.isPlaying && !a.resumeAfterFocus && !b.resumeAfterFocus)

    val rec = AudioRecorder().apply { isRecording = true }
    m.recorders["r"] = rec
    AudioRegistry.entries["a"] = a
    m.requestAudioFocus()
    // The request object is kept so that its abandonment can be matched by identity.
    val request = shadowOf(m.audioManager).lastAudioFocusRequest.audioFocusRequest
    // Destroy abandons that same request and drops focus. It stops every player, whether playing
    // or not, stops recording and empties the shared AudioRegistry.
    m.onDestroy()
    assertSame(request, shadowOf(m.audioManager).lastAbandonedAudioFocusRequest)
    assertFalse(m.hasAudioFocus)
    assertTrue(a.exo.stopped && b.exo.stopped && c.exo.stopped && !rec.isRecording)
    assertTrue(AudioRegistry.entries.isEmpty())
  }

  @Test
  fun focusWithoutAReactContextFailsAndCleanupStillStopsPlayers() {
    val m = AudioModule(AppContext())
    // Without a React context, the focus request fails with a ModuleException of kind 5. Cleanup
    // still stops the players and clears the registry.
    assertEquals(5, assertThrows(ModuleException::class.java) { m.requestAudioFocus() }.kind)
    val a = player(true)
    m.players["a"] = a; AudioRegistry.entries["a"] = a
    m.onDestroy()
    assertTrue(a.exo.stopped && AudioRegistry.entries.isEmpty())
  }

  @Test
  fun watchEventsAreBatchedPairedAndSplitByType() {
    val w = FileSystemWatcher("/r", 300)
    w.onEvent("/r/a", 256, false)
    // The first event starts the batch job, and the later events join it instead of starting
    // another, as checked below.
    val batch = w.batchJob as Job
    // Each call gives a path, an event mask and a directory flag. Old and new form a move pair, a
    // is reported twice with different masks, and d is reported twice with different directory
    // flags.
    w.onEvent("/r/old", 64, false); w.onEvent("/r/a", 2, false); w.onEvent("/r/new", 0, false)
    w.onEvent("/r/new", 128, true); w.onEvent("/r/c", 4, false); w.onEvent("/r/d", 512, false); w.onEvent("/r/d", 512, true)
    assertSame(batch, w.batchJob)
    // Waiting for the job lets the batch flush before the sent events are checked.
    runBlocking { batch.join() }
    val sent = w.sentEvents.map { assertEquals("change", it[0]); it[1] as WatchEventPayload }
      .map { listOf(it.type, it.path, it.isDirectory, it.events, it.newPath, it.newIsDirectory) }
    // The move pair becomes one RENAMED event with masks 64 | 128 = 192 and the new path's
    // directory flag. The masks for a merge to 256 | 2 = 258 and yield both CREATED and MODIFIED.
    // d keeps the last directory flag, true. Paths are relative to the root.
    assertEquals(listOf(
      listOf(RENAMED, "old", false, 192, "new", true),
      listOf(CREATED, "a", false, 258, null, null), listOf(MODIFIED, "a", false, 258, null, null),
      listOf(MODIFIED, "c", false, 4, null, null), listOf(DELETED, "d", true, 512, null, null)), sent)
    // A flush leaves no pending events or renames and clears the job reference.
    assertTrue(w.pendingEvents.isEmpty() && w.pendingRenames.isEmpty() && w.batchJob == null)
  }

  @Test
  fun bridgesMapResultsAndFailures() {
    val bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    fun load(f: () -> Bitmap) = run(3, BitmapRequest { _: Any? -> f() }) as BitmapResult
    // Kind 3 wraps a loaded bitmap as a result, and failures become its error instead of being
    // thrown.
    assertSame(bmp, load { bmp }.bitmap)
    val coded = CodedException("E", "m", null)
    // A CodedException is passed through unchanged.
    assertSame(coded, load { throw coded }.error)
    val cause = Exception()
    // A PlatformException is wrapped with code ERR_UNSPECIFIED_ANDROID_EXCEPTION and keeps its
    // message and cause. Any other exception becomes ERR_UNEXPECTED.
    load { throw PlatformException("p", cause) }.error!!.let {
      assertEquals("ERR_UNSPECIFIED_ANDROID_EXCEPTION", it.code); assertEquals("p", it.message); assertSame(cause, it.cause)
    }
    assertEquals("ERR_UNEXPECTED", load { throw IllegalStateException() }.error!!.code)

    val ok = Success(1)
    // Kind 4 returns a Success as it is. It turns Cancelled into an OperationCanceledException and
    // Failed into an ErrorCodeException with code 20.
    assertSame(ok, run(4, { _: Any? -> ok }))
    assertThrows(OperationCanceledException::class.java) { run(4, { _: Any? -> Cancelled() }) }
    assertEquals(20, assertThrows(ErrorCodeException::class.java) { run(4, { _: Any? -> Failed(null) }) }.code)

    val seen = ArrayList<Any?>()
    // Kind 1 hands the flow's values to the collector, which receives 1 and 2 from the input 1, 1,
    // 2.
    run(1, FlowBinding(io.sentry.internal.debugmeta.c_2(listOf(1, 1, 2)), StateCollector { seen.add(it) }))
    assertEquals(listOf(1, 2), seen)
    var r: Result<Any?>? = null
    // A lambda resumed at a state it never reached fails, and the failure goes to its completion
    // continuation instead of being thrown.
    SessionSuspendLambda(1, null, Continuation(EmptyCoroutineContext) { r = it }).apply { label = 2 }.resumeWith(Result.success(Unit))
    assertEquals("call to 'resume' before 'invoke' with coroutine", r!!.exceptionOrNull()!!.message)
  }

  @Test
  fun listenerBridgeWaitsForItsCallbackAndUnregistersOnCancel() = runBlocking {
    val host = ListenerHost()
    val block = SessionSuspendLambda(5, host, null) as suspend CoroutineScope.() -> Unit
    // Starting undispatched runs the block at once up to its suspension, so the callback is
    // registered before the next line.
    val job = launch(start = CoroutineStart.UNDISPATCHED, block = block)
    assertTrue(job.isActive)
    // Firing the callback lets the block finish, and the block unregisters the callback on the way
    // out.
    host.listeners.fire()
    job.join()
    assertTrue(host.listeners.callbacks.isEmpty())
    val cancelled = launch(start = CoroutineStart.UNDISPATCHED, block = block)
    assertEquals(1, host.listeners.callbacks.size)
    // Cancelling while suspended also unregisters the callback, leaving none behind.
    cancelled.cancel()
    assertTrue(host.listeners.callbacks.isEmpty())
  }
}
