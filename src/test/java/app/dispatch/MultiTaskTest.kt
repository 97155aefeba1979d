/*
 * Tests MultiTask, which picks its behaviour from an integer kind and takes three loosely typed
 * arguments. Each test builds real or stubbed collaborators, runs one kind through the run helper,
 * and checks the state left behind. The kinds covered are 5 (emoji font load), 1 (signal a
 * condition once per flag), 12 and 13 (complete and transform futures), 14 (period queue update),
 * 21 and 22 (session media buttons and events) and 99 (disk cache write). EmojiFontProvider is a
 * test content provider. Its static font field decides whether the font query returns a row.
 * AudioTrackReleaser's static counter and executor are reset before every test.
 */
package app.dispatch

import analytics.AnalyticsDispatcher
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.MatrixCursor
import android.media.AudioTrack
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Looper
import android.view.KeyEvent
import app.shared.SharedHolder
import audio.AudioTrackReleaser
import backend.TransportBackend
import backends.DecoratingBackend
import cachekeys.CacheKey
import callbacks.ScheduleCallback
import collect.ListSource
import events.PeriodId
import fonts.FontLoadTask
import futures.BaseFuture
import futures.InputFuture
import futures.ResultFunction
import futures.SettableResult
import imagecache.ImageDiskCache
import images.EncodedImage
import kotlin.jvm.internal.Ref
import legacy.RemoteUser
import loading.LoadCallback
import media.Player
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.QueueUpdater
import scheduling.TransportScheduler
import session.CommandTask
import session.ControllerInfo
import session.MediaButtonHandler
import session.SessionCallbacks
import session.SessionEvent
import session.SessionImpl
import session.SessionResult
import store.EventStore
import tasks.PendingTask
import transport.TransportContext
import transport.TransportEvent
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Filter

/** A system font provider: answers the emoji font query with file 7 while a font is set. */
class EmojiFontProvider : ContentProvider() {
  override fun onCreate() = true
  /**
   * Returns one row, file_id 7 and result_code 0, only when a font file is set and the single
   * selection argument is the emoji font name. Otherwise it returns an empty cursor. single()
   * throws unless exactly one argument is passed, and a null args array fails on !!.
   */
  override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
    MatrixCursor(arrayOf("file_id", "result_code")).apply { if (font != null && args!!.single() == "emojicompat-emoji-font") addRow(arrayOf(7, 0)) }
  override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
    // Checks that the loader built the file URI from the provider authority and the file_id 7
    // taken from the cursor row.
    assertEquals("content://emoji.fonts/file/7", uri.toString())
    return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY)
  }
  override fun getType(uri: Uri): String? = null
  override fun insert(uri: Uri, values: ContentValues?): Uri? = null
  override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
  override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
  /**
   * Static, so the test can switch the answer between loads without reaching the provider instance
   * Robolectric created; null makes every query empty.
   */
  companion object { var font: File? = null }
}

@RunWith(RobolectricTestRunner::class)
class MultiTaskTest {
  /**
   * Builds a fresh MultiTask per call, so the only state that carries between runs is what the
   * arguments hold.
   */
  private fun run(a: Any?, b: Any?, c: Any?, kind: Int) = MultiTask(a, b, c, kind).run()

  @Before
  fun reset() {
    // The releaser keeps a static pending count and a lazily created executor, and the first test
    // asserts both from a known zero/null start.
    AudioTrackReleaser.pendingReleases = 0
    AudioTrackReleaser.releaseExecutor = null
  }

  @Test
  fun releasesAudioTracksAndTheExecutorWithTheLast() {
    var released = 0
    val tracks = List(2) { AudioTrack.Builder().build() }
    // Each release bumps the pending count and shares one executor; the release that brings the
    // count back to zero shuts the executor down and clears the field.
    tracks.forEach { AudioTrackReleaser.release(it) { released++ } }
    // Captured straight after the releases because the releaser clears this field once its work
    // ends, as the assertNull below confirms.
    val executor = AudioTrackReleaser.releaseExecutor!!
    assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS))
    assertNull(AudioTrackReleaser.releaseExecutor)
    assertEquals(0, AudioTrackReleaser.pendingReleases)
    // Both tracks end up released, which is why their state reads STATE_UNINITIALIZED.
    tracks.forEach { assertEquals(AudioTrack.STATE_UNINITIALIZED, it.state) }
    // Idling the main looper runs anything posted there before the two completion callbacks are
    // counted.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(2, released)
  }

  @Test
  fun emojiFontLoadsFromTheSystemFontProvider() {
    val app = RuntimeEnvironment.getApplication()
    // Runs kind 5 on a one-thread pool and blocks up to 5 s on the latch; the result is the
    // metadata repo on success or the failure message on error.
    fun load(): Any? {
      var outcome: Any? = null
      val done = CountDownLatch(1)
      val callback = object : LoadCallback() {
        override fun onLoaded(metadataRepo: Any?) { outcome = metadataRepo; done.countDown() }
        override fun onFailed(throwable: Throwable?) { outcome = throwable!!.message; done.countDown() }
      }
      run(FontLoadTask(app), callback, ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue()), 5)
      assertTrue(done.await(5, TimeUnit.SECONDS))
      return outcome
    }
    // No provider has been registered for the load intent yet, so the load fails before any query
    // is made.
    assertEquals("EmojiCompat font provider not available on this device.", load())
    Robolectric.setupContentProvider(EmojiFontProvider::class.java, "emoji.fonts")
    // The resolver entry points at the test provider's authority and carries FLAG_SYSTEM, marking
    // it as a system package.
    val system = ResolveInfo().apply {
      providerInfo = ProviderInfo().apply { authority = "emoji.fonts"; applicationInfo = ApplicationInfo().apply { flags = ApplicationInfo.FLAG_SYSTEM } }
    }
    shadowOf(app.packageManager).addResolveInfoForIntent(Intent("androidx.content.action.LOAD_EMOJI_FONT"), system)
    // With no font the query cursor is empty, which the loader reports as an empty fetch result.
    EmojiFontProvider.font = null
    assertEquals("fetchFonts failed (empty result)", load())

    // An OpenType file with one table, "meta", whose "Emji" map holds four bytes.
    val font = ByteBuffer.allocate(60).putInt(0x10000).putShort(1).putShort(0).putInt(0)
      .putInt(0x6D657461).putInt(0).putInt(28).putInt(32)
      .putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456D6A69).putInt(28).putInt(4).putInt(0x01020304)
    EmojiFontProvider.font = File.createTempFile("emoji", ".ttf").apply { writeBytes(font.array()) }
    // On success the callback receives a SharedHolder with a built typeface and the metadata
    // buffer; its first int equals the last int written into the font bytes, 0x01020304.
    val repo = load() as SharedHolder
    assertTrue(repo.typeface != null)
    assertEquals(0x01020304, (repo.metadata as ByteBuffer).getInt(0))
  }

  @Test
  fun signalsOncePerFlag() {
    val lock = ReentrantLock()
    var signals = 0
    // Delegates to a real condition but replaces signal() with a counter, so no lock ownership
    // check happens inside it.
    val condition = object : Condition by lock.newCondition() { override fun signal() { signals++ } }
    val flag = Ref.BooleanRef()
    // Kind 1 signals only while the flag is false and then sets it. Two runs on the same flag give
    // one signal, and a fresh flag gives a second, for 2 in total. The lock must also end up
    // unlocked.
    run(lock, flag, condition, 1)
    run(lock, flag, condition, 1)
    run(lock, Ref.BooleanRef(), condition, 1)
    assertEquals(2, signals)
    assertTrue(flag.element && !lock.isLocked)
  }

  @Test
  fun schedulesTransportEvents() {
    val store = EventStore()
    val cb = ScheduleCallback { }
    // The executor runs each job inline, so every schedule call has finished by the time the next
    // line runs.
    val scheduler = TransportScheduler(store) { it.run() }
    val warnings = mutableListOf<String>()
    // The filter collects warning messages and returns false, so nothing reaches the real log
    // output.
    TransportScheduler.LOGGER.filter = Filter { warnings += it.message; false }
    try {
      val event = TransportEvent()
      // Scheduled before any backend is registered, so this call only logs the not-registered
      // warning and persists nothing.
      scheduler.schedule(TransportContext("cct"), event, cb)
      scheduler.backendRegistry["cct"] = DecoratingBackend()
      scheduler.backendRegistry["odd"] = object : TransportBackend {}
      scheduler.schedule(TransportContext("cct"), event, cb)
      // A bare TransportBackend under "odd" makes scheduling fail, and that failure is logged as a
      // warning instead of being thrown.
      scheduler.schedule(TransportContext("odd"), event, cb)
      // Only the DecoratingBackend run persists. It leaves a single record, and the event sits at
      // index 1 of it.
      assertSame(event, store.persisted.single()[1])
      assertEquals("Transport backend 'cct' is not registered", warnings[0])
      assertTrue(warnings[1].startsWith("Error scheduling event "))
      assertEquals(2, warnings.size)
    } finally {
      // LOGGER is static, so the filter is removed even if an assertion fails.
      TransportScheduler.LOGGER.filter = null
    }
  }

  /**
   * Unwraps the stored failure; the cast throws if the future did not fail.
   */
  private fun failure(f: BaseFuture) = (f.value as BaseFuture.Failure).exception

  @Test
  fun completesTransformsAndFailsFutures() {
    var runs = 0
    val result = SessionResult(0)
    val done = SettableResult()
    // Kind 12 runs the task and then completes the future with the given result.
    run(done, PendingTask { runs++ }, result, 12)
    assertSame(result, done.get())
    val cancelled = SettableResult().apply { cancel(false) }
    // The task is skipped when the future is already cancelled, so runs stays at 1.
    run(cancelled, PendingTask { runs++ }, result, 12)
    assertEquals(1, runs)
    val boom = IllegalStateException()
    val failed = SettableResult()
    // An exception from the task is stored in the future as its failure.
    run(failed, PendingTask { throw boom }, result, 12)
    assertSame(boom, failure(failed))

    // Kind 13 feeds the input future's value through the function into a new future. With the
    // default function, input 2 becomes 20.
    fun transform(input: InputFuture, f: ResultFunction = ResultFunction { (it as Int) * 10 }) = SettableResult().also { run(input, it, f, 13) }
    assertEquals(20, transform(SettableResult().apply { set(2) }).get())
    assertSame(boom, failure(transform(SettableResult().apply { set(2) }, ResultFunction { throw boom })))
    // Cancelling the input cancels the output, and an input exception passes through unchanged.
    assertTrue(transform(SettableResult().apply { cancel(true) }).isCancelled)
    assertSame(boom, failure(transform(SettableResult().apply { setException(boom) })))
  }

  @Test
  fun replacesPeriodsAndResolvesOnce() {
    // Three distinct periods with ids 0, 1 and 2.
    val (p0, p1, p2) = List(3) { PeriodId(it) }
    val dispatcher = AnalyticsDispatcher(Player().apply { currentPeriod = p1; timeline = "t" })
    val source = ListSource().apply { items.addAll(listOf(p0, p1)) }
    // Kind 14 copies the source items into the queue. It takes the first item as firstPeriod, the
    // player's period as current, the argument p1 as resolved, and the player's timeline.
    run(QueueUpdater(dispatcher), source, p1, 14)
    val queue = dispatcher.periodQueue
    assertEquals(listOf(p0, p1), queue.periodList)
    assertEquals(listOf(p0, p1, p1, "t"), listOf(queue.firstPeriod, queue.currentPeriod, queue.resolvedPeriod, queue.timeline))
    dispatcher.player.currentPeriod = p2
    // The second update empties the list but leaves first, current and resolved at p0, p1 and p1,
    // even though the player has moved to p2.
    run(QueueUpdater(dispatcher), ListSource(), p2, 14)
    assertTrue(queue.periodList.isEmpty())
    assertEquals(listOf(p0, p1, p1), listOf(queue.firstPeriod, queue.currentPeriod, queue.resolvedPeriod))
  }

  @Test
  fun sessionButtonsAndEvents() {
    val events = mutableListOf<SessionEvent>()
    val session = SessionImpl(object : SessionCallbacks {
      override fun onConnect(session: SessionImpl, controller: ControllerInfo) = null
      override fun onEvent(event: SessionEvent) { events += event }
    })
    val key = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)
    val user = RemoteUser("p", 1, 2)
    for (trusted in listOf(true, false)) {
      // A placeholder pending task is set so the test can check that kind 21 clears it for both
      // trusted and untrusted controllers.
      val buttons = MediaButtonHandler(session).apply { pendingTask = Runnable {} }
      run(buttons, ControllerInfo(user, 0, trusted, null), key, 21)
      assertNull(buttons.pendingTask)
    }
    // Across the two runs, exactly one key reaches the session's own handler and exactly one
    // command is dispatched.
    assertEquals(listOf(key), session.handledMediaButtons)
    val command = session.stub.dispatchedCommands.single()
    // The dispatched command's fields are 1, a CommandTask of kind 9, the remote user, and true.
    assertEquals(listOf(1, 9, user, true), listOf(command[0], (command[1] as CommandTask).kind, command[2], command[3]))

    val event = SessionEvent()
    // Kind 22 passes the event to the session callbacks. Once released is set, the next event is
    // dropped, so only the first one is recorded.
    run(session, null, event, 22)
    session.released = true
    run(session, null, SessionEvent(), 22)
    assertEquals(listOf(event), events)
  }

  @Test
  fun writesImageToDiskCacheThenUnstages() {
    val key = CacheKey("k")
    val image = EncodedImage(byteArrayOf(1, 2))
    val cache = ImageDiskCache().apply { stagingArea.entries[key] = image }
    // Kind 99 writes the staged image bytes to disk under the key, then closes the image and
    // removes it from the staging area.
    run(cache, key, image, 99)
    assertArrayEquals(image.bytes, cache.disk[key])
    assertTrue(image.closed && cache.stagingArea.entries.isEmpty())
    val broken = object : ImageDiskCache() { override fun put(key: CacheKey, image: EncodedImage?) = throw IOException() }
    val other = EncodedImage(byteArrayOf(3))
    broken.stagingArea.entries[key] = other
    // When put throws, the IOException escapes run, yet the image is still closed and unstaged, so
    // cleanup runs on both paths.
    assertThrows(IOException::class.java) { run(broken, key, other, 99) }
    assertTrue(other.closed && broken.stagingArea.entries.isEmpty())
  }
}
