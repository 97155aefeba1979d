/*
 * Checks ModuleBridge built from Sentry options as a client-report recorder. Lost events and lost
 * envelope items are counted per category in the CountStorage held as primary. These counts are
 * then drained into a client-report item appended to an outgoing envelope. Each failure is caught
 * and logged through the options' logger. RecLogger stores each log entry as its level followed by
 * its message, so the order of the logs can be asserted.
 */
package app.bridge

import app.holder.RecLogger
import app.holder.TaggedHolder
import io.sentry.DataCategory
import io.sentry.SentryEnvelopeItem
import io.sentry.SentryEnvelopeItem.Logs
import io.sentry.SentryEnvelopeItem.Transaction
import io.sentry.SentryItemType
import io.sentry.SentryOptions
import io.sentry.clientreport.ClientReport
import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason.NETWORK_ERROR
import io.sentry.clientreport.DiscardedEvent
import io.sentry.protocol.SdkVersion
import io.sentry.protocol.SentryId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import reports.CountStorage
import java.util.Date
import java.util.concurrent.atomic.AtomicLong

class ClientReportTest {
  private val log = RecLogger()
  private val options = SentryOptions().apply { setLogger(log) }
  private val recorder = ModuleBridge(options)

  /**
   * Reads the network_error counter for one category from the storage's lazily built map. A
   * category that was never recorded has no entry, and the AtomicLong cast throws.
   */
  private fun count(category: String) =
    ((recorder.primary as CountStorage).lazyCounts.value as Map<*, *>)[ClientReportKey("network_error", category)]
      .let { (it as AtomicLong).get() }

  /**
   * Builds an envelope item with a zero-filled body of size bytes. Byte-counting categories such
   * as log_byte take that length.
   */
  private fun item(type: SentryItemType, payload: Any?, size: Int = 0) = SentryEnvelopeItem(type, ByteArray(size), payload)

  @Test
  fun attachesDrainedCountsToEnvelope() {
    val event = item(SentryItemType.Event, null)
    val envelope = TaggedHolder(SentryId(), SdkVersion("s", "1"), event)
    // With nothing recorded yet, attaching returns the very same envelope.
    assertSame(envelope, recorder.attachReportToEnvelope(envelope))
    recorder.recordLostEvent(NETWORK_ERROR, DataCategory.Error)
    recorder.recordLostEvent(NETWORK_ERROR, DataCategory.Attachment, 3)
    // After 1 error and 3 attachments are recorded, the result keeps the original header and items
    // and adds one client-report item after them. Draining resets both counters to 0.
    val sent = recorder.attachReportToEnvelope(envelope)
    assertSame(envelope.first, sent.first)
    val items = sent.second as List<*>
    assertSame(event, items[0])
    val report = (items[1] as SentryEnvelopeItem).getClientReport(null)
    assertEquals(mapOf("error" to 1L, "attachment" to 3L), report.discardedEvents.associate { it.category to it.quantity })
    assertEquals(0L, count("error") + count("attachment"))
  }

  @Test
  fun countsLostItemsByType() {
    // A transaction with three spans adds 1 to transaction and 3 + 1 = 4 to span.
    recorder.recordLostEnvelopeItem(NETWORK_ERROR, item(SentryItemType.Transaction, Transaction(listOf(1, 2, 3))))
    recorder.recordLostEnvelopeItem(NETWORK_ERROR, item(SentryItemType.Log, Logs(List(5) { it }), 2048))
    // A log item whose payload cannot be read logs one error and counts nothing, so log_byte stays
    // 2048 rather than 2057.
    recorder.recordLostEnvelopeItem(NETWORK_ERROR, item(SentryItemType.Log, null, 9))
    val report = ClientReport(Date(), listOf(DiscardedEvent("network_error", "error", 2), DiscardedEvent("bogus", "error", 5)))
    // A lost client report puts its counts back. Only the entry with reason network_error reaches
    // this counter, adding 2 to error; the other reason's 5 does not.
    recorder.recordLostEnvelopeItem(NETWORK_ERROR, item(SentryItemType.ClientReport, report))
    // A whole lost envelope is counted item by item: Attachment adds to attachment and CheckIn
    // adds to monitor.
    val envelope = TaggedHolder(SentryId(), SdkVersion("s", "1"), item(SentryItemType.Attachment, null))
    (envelope.second as MutableList<Any?>).add(item(SentryItemType.CheckIn, null))
    recorder.recordLostEnvelope(NETWORK_ERROR, envelope)
    assertEquals(listOf(4L, 1L, 5L, 2048L, 2L, 1L, 1L),
      listOf("span", "transaction", "log_item", "log_byte", "error", "attachment", "monitor").map { count(it) })
    assertEquals(listOf("ERROR Unable to parse lost logs envelope item."), log.logs)
  }

  @Test
  fun failuresAreLogged() {
    // A client-report item whose payload is a String cannot give back a report, so restoring its
    // counts fails and is logged.
    recorder.recordLostEnvelopeItem(NETWORK_ERROR, item(SentryItemType.ClientReport, "x"))
    // A transaction with null spans makes recording the item fail, which logs an error instead of
    // throwing.
    recorder.recordLostEnvelopeItem(NETWORK_ERROR, item(SentryItemType.Transaction, Transaction(null)))
    // A holder with no header and no items makes both recordLostEnvelope and
    // attachReportToEnvelope fail. Attaching still returns its input after logging at DEBUG and
    // then ERROR.
    val broken = TaggedHolder(16, null, null)
    recorder.recordLostEnvelope(NETWORK_ERROR, broken)
    // Records one error so that attaching has counts to add, rather than handing back the envelope
    // untouched as it does when nothing was recorded.
    recorder.recordLostEvent(NETWORK_ERROR, DataCategory.Error)
    assertSame(broken, recorder.attachReportToEnvelope(broken))
    assertEquals(listOf("ERROR Unable to restore counts from previous client report.",
      "ERROR Unable to record lost envelope item.", "ERROR Unable to record lost envelope.",
      "DEBUG Attaching client report to envelope.", "ERROR Unable to attach client report to envelope."), log.logs)
  }
}
