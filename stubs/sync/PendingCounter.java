// Stand-in for a countdown of pending work: completes at zero, records a failure below it.
package sync;

public class PendingCounter {
    public final Object lock = new Object();
    public boolean released;
    public long pendingCount;
    public Exception failure;
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
