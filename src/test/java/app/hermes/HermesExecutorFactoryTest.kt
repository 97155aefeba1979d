/*
 * Exercises HermesExecutorFactory in three ways: as an executor factory, as a source of event
 * names, and as a switch for the global sampling profiler. It also covers a ReactInstanceHost that
 * asks the factory for executors. The constructor number picks the behavior: 16 creates
 * HermesExecutors, while 11 and 3 name events. The last test drives the host's context-creation
 * thread through its wait on destroyingLock.
 */
package app.hermes

import app.common.ViewWrapper
import app.host.ReactInstanceHost
import app.runtime.HermesRuntimes
import app.statusbar.ActionRunnable
import com.facebook.hermes.instrumentation.HermesSamplingProfiler
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.react.bridge.JavaScriptExecutor
import legacy.LegacyInstanceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HermesExecutorFactoryTest {
  @Test
  fun createsExecutorsOnFreshRuntimesAndNamesByKind() {
    val a = HermesExecutorFactory(16).create() as HermesExecutor
    assertTrue(a.runtime is HermesRuntimes)
    // Each create call builds its executor on a new runtime object.
    assertNotSame(a.runtime, (HermesExecutorFactory(16).create() as HermesExecutor).runtime)
    val dismiss = HermesExecutorFactory(11)
    assertEquals("onNativeDismiss" to "topNativeDismiss", dismiss.getHandlerName() to dismiss.getEventName())
    val other = HermesExecutorFactory(3)
    assertEquals("onDidAppear" to "topDidAppear", other.getHandlerName() to other.getEventName())
    assertEquals("JSIExecutor+HermesRuntime", HermesExecutorFactory(16).toString())
  }

  @Test
  fun samplingProfilerDumpsThenDisables() {
    // The profiler state is a global flag, so it is reset first to make the start visible.
    HermesSamplingProfiler.enabled = false
    val f = HermesExecutorFactory(16)
    f.startSamplingProfiler()
    assertTrue(HermesSamplingProfiler.enabled)
    // The temp file is deleted so that a non-zero length afterward shows stopSamplingProfiler
    // wrote it.
    val out = File.createTempFile("trace", ".json").apply { delete() }
    f.stopSamplingProfiler(out.path)
    assertTrue(out.length() > 0)
    assertFalse(HermesSamplingProfiler.enabled)
  }

  @Test
  fun legacyHostRecreatesContextOnOwnThreadAfterTeardown() {
    val made = mutableListOf<JavaScriptExecutor>()
    val factory = object : HermesExecutorFactory(16) {
      override fun create() = super.create().also { made += it }
    }
    val errors = mutableListOf<Exception>()
    val host = ReactInstanceHost(factory, Any(), Any(), LegacyInstanceManager.ExceptionHandler { errors += it })
    // With destroying marked as started, the creation thread waits instead of building a context.
    host.hasStartedDestroying = true
    ActionRunnable(ViewWrapper(host), false, 3).run()
    val thread = host.createReactContextThread
    assertEquals("create_react_context", thread.name)
    // Polls until the thread parks in its wait, or ends, before checking that nothing was created.
    while (thread.state != Thread.State.WAITING && thread.isAlive) Thread.sleep(5)
    assertTrue(made.isEmpty() && errors.isEmpty())
    // A second request while one runs starts nothing new.
    ActionRunnable(ViewWrapper(host), false, 3).run()
    assertSame(thread, host.createReactContextThread)

    // Clearing the flag and calling notifyAll under the same lock wakes the waiting thread, which
    // then calls create once.
    synchronized(host.destroyingLock) {
      host.hasStartedDestroying = false
      (host.destroyingLock as java.lang.Object).notifyAll()
    }
    thread.join(5000)
    assertEquals(1, made.size)
    // Context creation fails with UnsupportedOperationException, which reaches the exception
    // handler instead of being thrown.
    assertTrue(errors.single() is UnsupportedOperationException)
    assertTrue(errors[0].message!!.startsWith("ReactInstanceManager.createReactContext is unsupported"))
    // After the failure, the host clears both its creating flag and its thread reference.
    assertFalse(host.creatingContext)
    assertNull(host.createReactContextThread)
  }
}
