/*
 * A callback that takes no arguments, returns nothing and is run later.
 */
package app.callbacks;

// A callback deferred until SwitchRunnable kind 12 invokes it.
public interface PendingCallback {
    void invoke();
}
