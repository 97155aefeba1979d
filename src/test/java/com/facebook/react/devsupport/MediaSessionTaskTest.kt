/*
 * Checks the legacy media-session bridge and session plumbing: turning playlist items into a
 * compat queue once every artwork result settles, handling controller connection requests, and
 * gating commands, result tasks and event dispatch on the session's released flag. A shared
 * SessionCompatImpl records queue updates. The session helper wires a SessionImpl with a fresh
 * controller registry, a legacy stub over that compat, a token and a player wrapper. Expected
 * warnings are read back through ShadowLog tags.
 */
package com.facebook.react.devsupport

import android.graphics.Bitmap
import android.net.Uri
import android.os.*
import bridge.QueueBridge
import compat.SessionCompatImpl
import connection.ConnectionRecord
import controllers.ControllerRegistry
import futures.*
import legacy.RemoteUser
import media.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import session.*
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class MediaSessionTaskTest {
  /**
   * One compat instance is shared by the helper's sessions and the queue test, whose queueUpdates
   * list the assertions read.
   */
  private val compat = SessionCompatImpl(null)

  /**
   * connect runs inside onConnect before the result is returned, so a test can change the session
   * mid-connection, as the released case below does.
   */
  private fun session(connect: (SessionImpl) -> Unit = {}) = SessionImpl(object : SessionCallbacks {
    override fun onConnect(s: SessionImpl, c: ControllerInfo): ConnectionResult {
      // The result grants session command cmd and player command 1, while the wrapper below
      // reports 2, so the connection bundle can show the two sets apart.
      connect(s); return ConnectionResult(SessionCommands("cmd"), PlayerCommands(1), null, null)
    }
    override fun onEvent(event: SessionEvent) {}
  }).apply {
    stub.connectedControllers = ControllerRegistry()
    legacyStub = LegacyStub(LegacyStub.SessionCompat(compat))
    sessionToken.impl = SessionTokenInfo(Bundle())
    playerWrapper = PlayerWrapper(PlayerCommands(2))
  }

  @Test
  fun queueIsBuiltOnceAllArtworkIsDone() {
    val bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    val art = Uri.parse("a:1")
    val items = listOf(
      ItemMetadata().apply {
        title = "T"; artist = ""; albumTitle = "Al"; albumArtist = "AA"; writer = "W"; artworkUri = art
        extras = Bundle().apply { putInt("k", 1) }; folderType = 2; mediaType = 3; supportedCommands.add("c")
      },
      ItemMetadata().apply { displayTitle = "D"; title = "T1"; subtitle = "S"; description = "X"; folderType = -1 },
      ItemMetadata().apply { composer = "C" }
    ).mapIndexed { i, m -> PlaylistItem(if (i == 0) "" else "m$i", m, PlaylistItem.RequestMetadata(null)) }
    val f0 = PendingResult(); val f1 = PendingResult()
    // Artwork results line up with items by index; the third item has none, so only f0 and f1 must
    // settle before the queue is sent.
    QueueBridge(LegacyStub(LegacyStub.SessionCompat(compat))).setQueue(items, listOf(f0, f1, null))
    f0.set(bmp)
    // One settled result is not enough: nothing is published until every pending artwork result
    // has finished.
    assertTrue(compat.queueUpdates.isEmpty())
    // A failed artwork result still counts as finished; the queue is published with no bitmap for
    // item 1 and a warning is logged.
    f1.setException(Exception("gone"))
    val q = compat.queueUpdates.single()
    // Queue ids follow list positions 0, 1 and 2.
    assertEquals(listOf(0L, 1L, 2L), q.map { it.queueId })
    val (a, b, c) = q.map { it.description }
    // With an empty artist, the expected subtitle is the album title and the description the album
    // artist, and the bitmap comes from f0.
    assertEquals(listOf(null, "T", "Al", "AA", bmp, art), listOf(a.mediaId, a.title, a.subtitle, a.description, a.iconBitmap, a.iconUri))
    assertEquals(1, a.extras.getInt("k"))
    // The folder type is written into a copy of the extras, so the item's own bundle must stay
    // untouched.
    assertFalse(items[0].metadata.extras.containsKey("android.media.extra.BT_FOLDER_TYPE"))
    // Folder type 2 and media type 3 come out as longs under their compat keys, and the supported
    // command list under its own key.
    assertEquals(2L, a.extras.getLong("android.media.extra.BT_FOLDER_TYPE"))
    assertEquals(3L, a.extras.getLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT"))
    assertEquals(listOf("c"), a.extras.getStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST"))
    assertEquals(listOf("m1", "D", "S", "X", null), listOf(b.mediaId, b.title, b.subtitle, b.description, b.iconBitmap))
    // A display title becomes the title and the plain title moves into extras under a single key;
    // no folder type key appears for a folder type of -1.
    assertEquals(setOf("androidx.media3.mediadescriptioncompat.title"), b.extras.keySet())
    assertEquals("T1", b.extras.getCharSequence("androidx.media3.mediadescriptioncompat.title"))
    // Item 2 sets only a composer, which is expected as the title, with no subtitle, description
    // or extras bundle.
    assertEquals(listOf("C", null, null, null), listOf(c.title, c.subtitle, c.description, c.extras))
    assertTrue(ShadowLog.getLogsForTag("MediaSessionLegacyStub").single().msg.startsWith("Failed to get bitmap"))
  }

  @Test
  fun connectionRequestsConnectOrDisconnect() {
    // Builds a fresh controller on each call; checks that need a repeat request pass the same
    // instance in.
    fun ctl() = ControllerInfo(RemoteUser("p", 1, 2), 4, false, ControllerStub(IInterface { Binder() }))
    fun connect(s: SessionImpl, cb: RemoteConnectCallback = RemoteConnectCallback(), c: ControllerInfo = ctl()): RemoteConnectCallback {
      s.stub.connect(c, cb)
      // After any connect, accepted or refused, the controller must no longer be pending.
      assertFalse(c in s.stub.pendingControllers)
      return cb
    }
    val s = session()
    val c = ctl()
    val ok = connect(s, c = c)
    // The first accepted connection gets sequence 0, and a repeat request from the same controller
    // gets 1 plus a logged warning.
    assertEquals(0, ok.connectedSequence)
    assertEquals(4, ok.connectionBundle.getInt("interfaceVersion"))
    assertEquals(arrayListOf("cmd"), ok.connectionBundle.getStringArrayList("sessionCommands"))
    assertEquals(arrayListOf(1), ok.connectionBundle.getIntegerArrayList("playerCommandsFromSession"))
    assertEquals(arrayListOf(2), ok.connectionBundle.getIntegerArrayList("playerCommandsFromPlayer"))
    assertFalse(ok.disconnected)
    assertTrue(s.stub.connectedControllers.isConnected(c))
    assertEquals(1, connect(s, c = c).connectedSequence)
    assertTrue(ShadowLog.getLogsForTag("MediaSessionStub").single().msg.endsWith("has sent connection request multiple times"))

    // A session released before the request ends in a disconnect.
    assertTrue(connect(session().apply { released = true }).disconnected)
    // A session released from within onConnect also ends in a disconnect.
    assertTrue(connect(session { it.released = true }).disconnected)
    // If notifying the remote callback throws RemoteException, the callback ends up marked
    // disconnected.
    assertTrue(connect(s, object : RemoteConnectCallback() {
      override fun onConnected(sequence: Int, bundle: Bundle?) = throw RemoteException()
    }).disconnected)
    val unknown = session().apply {
      // A registry with no record for the controller after onConnect makes the stub log and
      // disconnect without sending a bundle.
      stub.connectedControllers = object : ControllerRegistry() {
        override fun getConnection(controller: ControllerInfo?): ConnectionRecord? = null
      }
    }
    val lost = connect(unknown)
    assertTrue(lost.disconnected && lost.connectionBundle == null)
    assertEquals("Ignoring connection request from unknown controller info", ShadowLog.getLogsForTag("MediaSessionStub").last().msg)
  }

  @Test
  fun commandsTasksAndEventsRespectTheSession() {
    val registry = ControllerRegistry()
    val ran = ArrayList<Boolean>()
    val result = AtomicBoolean()
    // The command runs only when its flag is false, and it runs while the registry's lock is held.
    registry.sendCommand(AtomicBoolean(false), PendingCommand { ran += Thread.holdsLock(registry.lock) }, result)
    registry.sendCommand(AtomicBoolean(true), PendingCommand { ran += false }, result)
    assertEquals(listOf(true), ran)
    assertTrue(result.get())

    val s = session()
    val input = PendingResult()
    val consumed = ArrayList<PendingResult>()
    val done = SettableResult()
    // runWithResult hands the input to the consumer and then completes done with null.
    s.runWithResult(done, util.ResultConsumer { consumed += it }, input)
    assertNull(done.get()); assertSame(input, consumed.single())
    val boom = IllegalStateException()
    val failed = SettableResult()
    // An exception from the consumer surfaces as the cause of the ExecutionException thrown by
    // get.
    s.runWithResult(failed, util.ResultConsumer { throw boom }, input)
    assertSame(boom, assertThrows(ExecutionException::class.java) { failed.get() }.cause)

    val events = ArrayList<Any?>()
    val cb = ControllerEventCallback { p, c, all -> events.add(listOf(p, c, all)) }
    // Events are dispatched with the player wrapper as the first argument.
    s.dispatchEvents(cb, null, emptyList())
    assertEquals(listOf(listOf(s.playerWrapper, null, emptyList<Any>())), events)

    // Once released, result tasks complete with null without running the consumer, and events are
    // dropped.
    s.released = true
    val skipped = SettableResult()
    s.runWithResult(skipped, util.ResultConsumer { consumed += it }, input)
    s.dispatchEvents(cb, null, emptyList())
    assertNull(skipped.get())
    assertEquals(1, consumed.size); assertEquals(1, events.size)
  }
}
