/*
 * Tests two holder roles built around Sentry types. TaggedHolder reads
 * sentry-debug-meta.properties from a context's assets. For TelemetryFactory, the integer argument
 * picks which object evaluate() builds or which action run() applies to a Scope. RecLogger records
 * every log line as its level plus the formatted text, so exact messages can be compared.
 * withAsset packs the given text into a temporary zip and exposes it through an AssetManager on a
 * wrapping context.
 */
package app.holder

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.os.SystemClock
import androidx.core.app.FrameMetricsAggregator
import app.video.render.TelemetryFactory
import io.sentry.H1_2
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.Scope
import io.sentry.android.core.internal.gestures.c_2
import io.sentry.protocol.SentryId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream
import java.util.Timer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.timerTask

/**
 * Keeps log lines in arrival order as "LEVEL message".
 */
class RecLogger : ILogger {
  val logs = mutableListOf<String>()
  override fun log(level: SentryLevel, message: String, vararg args: Any?) { logs += "$level " + message.format(*args) }
  override fun log(level: SentryLevel, message: String, throwable: Throwable?) { logs += "$level $message" }
  /**
   * The throwable is dropped and the message is formatted by the plain varargs overload.
   */
  override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) = log(level, message, *args)
  override fun isEnabled(level: SentryLevel?) = true
}

@RunWith(RobolectricTestRunner::class)
class EnvelopeTest {
  private val logger = RecLogger()

  private fun withAsset(text: String): Context {
    val zip = File.createTempFile("assets", ".apk")
    ZipOutputStream(FileOutputStream(zip)).use {
      // The entry lives under assets/, so the AssetManager opens it by its plain name.
      it.putNextEntry(ZipEntry("assets/sentry-debug-meta.properties"))
      it.write(text.toByteArray())
    }
    val assets = AssetManager()
    assets.addAssetPath(zip.path)
    return object : ContextWrapper(RuntimeEnvironment.getApplication()) {
      // Returning itself as the application context keeps lookups made through
      // getApplicationContext on these assets.
      override fun getApplicationContext() = this
      override fun getAssets() = assets
    }
  }

  @Test
  fun debugMetaIsReadFromAssets() {
    val props = TaggedHolder(withAsset("io.sentry.ProguardUuids=abc\n"), logger).loadDebugMeta()!!
    assertEquals("abc", props.single().getProperty("io.sentry.ProguardUuids"))
    // The plain application has no such asset, so null is returned and an INFO line is logged.
    assertNull(TaggedHolder(RuntimeEnvironment.getApplication(), logger).loadDebugMeta())
    assertNull(TaggedHolder(withAsset("a=\\u12"), logger).loadDebugMeta())
    assertEquals(listOf("INFO sentry-debug-meta.properties file was not found.",
      "ERROR sentry-debug-meta.properties file is malformed."), logger.logs)
  }

  @Test
  fun telemetryRoles() {
    val id = TelemetryFactory(7).evaluate() as String
    // Kind 7 yields a sixteen-character lowercase hex string whose thirteenth digit is always 4.
    assertTrue(id, Regex("[0-9a-f]{12}4[0-9a-f]{3}").matches(id))
    @Suppress("UNCHECKED_CAST")
    val counts = TelemetryFactory(21).evaluate() as MutableMap<Any?, AtomicLong>
    // Kind 21 yields a fixed map with 8 × 15 = 120 keys, each counter starting at zero. clear
    // throws because the map cannot be changed.
    assertEquals(8 * 15, counts.size)
    assertTrue(counts.values.all { it.get() == 0L })
    assertThrows(UnsupportedOperationException::class.java) { counts.clear() }
    val timer = TelemetryFactory(16).evaluate() as Timer
    val latch = CountDownLatch(1)
    var daemon = false
    // The task records whether the timer thread is a daemon. The latch lets the test wait up to
    // five seconds for it.
    timer.schedule(timerTask { daemon = Thread.currentThread().isDaemon; latch.countDown() }, 0)
    assertTrue(latch.await(5, TimeUnit.SECONDS) && daemon)
    timer.cancel()
    // Kind 0's clock agrees with SystemClock.uptimeMillis read at the same moment.
    assertEquals(SystemClock.uptimeMillis(), TelemetryFactory(0).currentTimeMillis)
    assertTrue(TelemetryFactory(4).evaluate() is SentryOptions)
    assertTrue(TelemetryFactory(6).evaluate() is H1_2)
    assertTrue(TelemetryFactory(9).evaluate() is FrameMetricsAggregator)
    val scope = Scope()
    // Kinds 20, 23 and 0 all act on one Scope. Together they set fValue to SentryId.EMPTY_ID,
    // record one a call, and store a c_2 whose first is the scope.
    TelemetryFactory(20).run(scope)
    TelemetryFactory(23).run(scope)
    TelemetryFactory(0).run(scope)
    assertSame(SentryId.EMPTY_ID, scope.fValue)
    assertEquals(1, scope.aCalls)
    assertSame(scope, (scope.hValue as c_2).first)
    // Kind 23 dereferences its argument, so a null scope throws NullPointerException.
    assertThrows(NullPointerException::class.java) { TelemetryFactory(23).run(null) }
    assertNull(TelemetryFactory(0).get())
  }
}
