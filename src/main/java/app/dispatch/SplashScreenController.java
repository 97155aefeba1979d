/*
 * One class serves two kinds, chosen by the constructor's kind argument. For kind 23 the
 * constructor builds a SplashScreenHost around the owner, which must then be an Activity; host and
 * syncGroup start null. For kind 26 it creates a fresh ExecutorTask in result, and setResult,
 * setError and cancel each complete that task.
 */
package app.dispatch;

import android.app.Activity;
import app.tasks.ExecutorTask;
import splashhost.SplashScreenHost;

/**
 * Kind 23 is an activity's splash screen: its host delegate, the splash view provider once shown and
 * the surface sync group. Kind 26 is the completion source of a task kept in [result].
 */
public class SplashScreenController {
    public final int kind;
    public final Object owner;
    public Object delegate;
    public Object host;
    public Object syncGroup;
    public final Object result;

    public SplashScreenController(int kind) {
        this(null, kind);
    }

    public SplashScreenController(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        // Only kind 26 gets a task. For any other kind result is null, so the three completing
        // methods are meant for kind 26 only.
        this.result = kind == 26 ? new ExecutorTask() : null;
        if (kind == 23) {
            delegate = new SplashScreenHost((Activity) owner);
        }
    }

    /**
     * The first completion wins; e.g. calling setResult after cancel makes trySetResult return
     * false, and setResult then throws.
     */
    public void setResult(Object value) {
        if (!((ExecutorTask) result).trySetResult(value)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setError(Exception e) {
        if (!((ExecutorTask) result).trySetError(e)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void cancel() {
        if (!((ExecutorTask) result).trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
