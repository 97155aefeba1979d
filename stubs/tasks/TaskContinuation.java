// Stand-in for a Bolts continuation that passes a finished task's outcome to a completion source.
package tasks;

import app.dispatch.SplashScreenController;

public class TaskContinuation {
    public final SplashScreenController source;
    public final int kind;

    public TaskContinuation(SplashScreenController source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    public void then(BackgroundTask task) {
        Object result;
        boolean cancelled;
        Exception error;
        synchronized (task.lock) {
            result = task.result;
            cancelled = task.cancelled;
            error = task.error;
        }
        if (cancelled) {
            source.cancel();
        } else if (error != null) {
            source.setError(error);
        } else {
            source.setResult(result);
        }
    }
}
