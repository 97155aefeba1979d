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
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            result = value;
            lock.notifyAll();
            notifyContinuations();
            return true;
        }
    }

    public boolean trySetError(Exception e) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            error = e;
            lock.notifyAll();
            notifyContinuations();
            return true;
        }
    }

    public boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            cancelled = true;
            lock.notifyAll();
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
