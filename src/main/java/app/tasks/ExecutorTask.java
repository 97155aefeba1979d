/*
 * A task that completes only once. The three trySet methods all go through complete, which, under
 * lock, records the outcome, wakes threads waiting on lock, then runs and clears the
 * continuations. The first completion wins, and later attempts return false and change nothing;
 * e.g. trySetResult(5) followed by trySetError(e) leaves the result at 5. The three shared
 * constants are already completed with null, true and false.
 */
package app.tasks;

import tasks.BackgroundTask;
import tasks.TaskContinuation;

/** A task completed once with a result, an error or a cancellation; continuations run on completion. */
public class ExecutorTask extends BackgroundTask {
    public static final ExecutorTask NULL_RESULT = completedWith(null);
    public static final ExecutorTask TRUE_RESULT = completedWith(true);
    public static final ExecutorTask FALSE_RESULT = completedWith(false);

    private static ExecutorTask completedWith(Object result) {
        ExecutorTask task = new ExecutorTask();
        task.trySetResult(result);
        return task;
    }

    public boolean trySetResult(Object value) {
        return complete(value, null, false);
    }

    public boolean trySetError(Exception e) {
        return complete(null, e, false);
    }

    public boolean trySetCancelled() {
        return complete(null, null, true);
    }

    /** Completes the task once with its outcome and runs the continuations; false if already completed. */
    private boolean complete(Object value, Exception e, boolean cancel) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            result = value;
            error = e;
            cancelled = cancel;
            lock.notifyAll();
            // Continuations run on the completing thread while lock is held.
            notifyContinuations();
            return true;
        }
    }

    public void notifyContinuations() {
        synchronized (lock) {
            for (TaskContinuation continuation : continuations) {
                continuation.then(this);
            }
            continuations.clear();
        }
    }
}
