// Stand-in for a deferred task run before its future completes.
package tasks;

public interface PendingTask extends Runnable {
}
