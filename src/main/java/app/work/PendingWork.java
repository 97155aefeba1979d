/*
 * Declares the one no-argument, no-result callback that deferred work implements.
 */
package app.work;

// Work deferred until SwitchRunnable kind 24 performs it.
public interface PendingWork {
    void perform();
}
