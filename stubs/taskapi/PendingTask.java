// Stand-in for a pending task: a runnable whose perform() runs it.
package taskapi;

public interface PendingTask extends Runnable {
    default void perform() {
        run();
    }
}
