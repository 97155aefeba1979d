// Stand-in for a task completion source: keeps the first error it is given.
package tasks;

public class TaskSource {
    public Exception error;

    /**
     * Refuses only a second error. Bolts' trySetError also refuses once a result or cancellation
     * is set, and on success it wakes waiters and runs continuations.
     */
    public synchronized boolean trySetError(Exception error) {
        if (this.error != null) return false;
        this.error = error;
        return true;
    }
}
