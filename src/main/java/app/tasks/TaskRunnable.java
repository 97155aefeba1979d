/*
 * Bridges a finished task to the next one: run passes the task to the action and completes the
 * kind 26 SplashScreenController source with the outcome.
 */
package app.tasks;

import app.dispatch.SplashScreenController;
import java.util.concurrent.CancellationException;

/** Runs an action on a finished task and completes the source with the action's outcome. */
public class TaskRunnable implements Runnable {
    public final TaskAction action;
    public final ExecutorTask task;
    public final SplashScreenController source;
    public final int kind;

    public TaskRunnable(TaskAction action, ExecutorTask task, SplashScreenController source, int kind) {
        this.action = action;
        this.task = task;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            source.setResult(action.then(task));
        } catch (CancellationException e) {
            // CancellationException is caught first because it is itself an Exception; it cancels
            // the source instead of failing it.
            source.cancel();
        } catch (Exception e) {
            source.setError(e);
        }
    }
}
