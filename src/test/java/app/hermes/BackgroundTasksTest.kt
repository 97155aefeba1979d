/*
 * Checks the task helpers on HermesExecutorFactory's companion. forResult and forError build
 * ExecutorTasks that are already completed. runCallableAsTask runs a callable on an Executor and
 * mirrors the task the callable returns. executeTask runs a TaskAction against a source task and
 * completes a SplashScreenController's task. Each helper is driven through an executor that runs
 * work inline and through one that always throws RejectedExecutionException.
 */
package app.hermes

import app.dispatch.SplashScreenController
import app.hermes.HermesExecutorFactory.Companion.executeTask
import app.hermes.HermesExecutorFactory.Companion.forError
import app.hermes.HermesExecutorFactory.Companion.forResult
import app.hermes.HermesExecutorFactory.Companion.runCallableAsTask
import app.support.WrappedError
import app.tasks.ExecutorTask
import app.tasks.TaskAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

class BackgroundTasksTest {
  /**
   * Runs work on the calling thread, so outcomes can be checked as soon as the call returns.
   */
  private val direct = Executor { it.run() }
  private val rejecting = Executor { throw RejectedExecutionException("full") }

  @Test
  fun forResultAndForErrorGiveCompletedTasks() {
    // null, true and false map to shared singleton tasks instead of new ones.
    assertSame(ExecutorTask.NULL_RESULT, forResult(null))
    assertSame(ExecutorTask.TRUE_RESULT, forResult(true))
    assertSame(ExecutorTask.FALSE_RESULT, forResult(false))
    assertTrue(ExecutorTask.TRUE_RESULT.result == true && ExecutorTask.FALSE_RESULT.result == false)
    val x = forResult("x")
    assertTrue(x.completed)
    assertEquals("x", x.result)
    val e = IOException()
    val failed = forError(e)
    assertTrue(failed.completed)
    assertSame(e, failed.error())
  }

  @Test
  fun callableTaskPassesItsOutcome() {
    assertEquals("x", runCallableAsTask({ forResult("x") }, direct).result)
    val pending = ExecutorTask()
    // When the callable returns an unfinished task, the outer task stays open until that inner
    // task completes.
    val done = runCallableAsTask({ pending }, direct)
    assertTrue(!done.completed)
    pending.trySetResult("later")
    assertEquals("later", done.result)

    val e = IOException()
    val failing = ExecutorTask()
    val failed = runCallableAsTask({ failing }, direct)
    failing.trySetError(e)
    assertSame(e, failed.error())

    val cancelling = ExecutorTask()
    val cancelled = runCallableAsTask({ cancelling }, direct)
    cancelling.trySetCancelled()
    assertTrue(cancelled.cancelled)
  }

  @Test
  fun callableFailuresAndRejectionEndTheTask() {
    val e = IOException()
    // A thrown exception becomes the task's error, while a CancellationException marks the task
    // cancelled.
    assertSame(e, runCallableAsTask({ throw e }, direct).error())
    assertTrue(runCallableAsTask({ throw CancellationException() }, direct).cancelled)
    // Rejection by the executor is reported as a WrappedError whose cause is the
    // RejectedExecutionException.
    val rejected = runCallableAsTask({ forResult("x") }, rejecting).error()
    assertTrue(rejected is WrappedError && rejected.cause is RejectedExecutionException)
  }

  @Test
  fun executeTaskCompletesSourceWithActionOutcome() {
    val task = forResult("in")
    fun run(action: TaskAction, executor: Executor = direct) =
      SplashScreenController(26).also { executeTask(it, action, task, executor) }.result as ExecutorTask
    // The action receives the source task, and its return value, "in!", becomes the result.
    assertEquals("in!", run({ (it.result as String) + "!" }).result)
    val e = IOException()
    assertSame(e, run({ throw e }).error())
    assertTrue(run({ throw CancellationException() }).cancelled)
    assertTrue(run({ "y" }, rejecting).error() is WrappedError)
  }
}
