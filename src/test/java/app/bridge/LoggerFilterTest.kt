/*
 * Checks that ModuleBridge, built from Sentry options and a logger, forwards messages only at or
 * above the diagnostic level, and only while debug is on. The message is formatted with its
 * arguments before forwarding.
 */
package app.bridge

import app.holder.RecLogger
import io.sentry.SentryLevel.ERROR
import io.sentry.SentryLevel.INFO
import io.sentry.SentryLevel.WARNING
import io.sentry.SentryOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoggerFilterTest {
  @Test
  fun passesOnlyEnabledLevels() {
    val options = SentryOptions().apply { isDebug = true; diagnosticLevel = WARNING }
    val logger = RecLogger()
    val filter = ModuleBridge(options, logger)
    // A null level is never enabled. With the threshold at WARNING, ERROR passes and INFO does
    // not.
    assertFalse(filter.isEnabled(null))
    assertTrue(filter.isEnabled(ERROR))
    assertFalse(filter.isEnabled(INFO))
    for (level in listOf(INFO, ERROR)) {
      filter.log(level, "a %s", 1)
      filter.log(level, "b", null as Throwable?)
      filter.log(level, null, "c %s", 2)
    }
    assertEquals(listOf("ERROR a 1", "ERROR b", "ERROR c 2"), logger.logs)
    // Turning debug off disables every level, so the later ERROR message adds no fourth entry.
    options.isDebug = false
    assertFalse(filter.isEnabled(ERROR))
    filter.log(ERROR, "d")
    assertEquals(3, logger.logs.size)
  }
}
