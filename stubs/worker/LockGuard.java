// Stand-in for a worker's guard: a lock and the step taken on entering it.
package worker;

public class LockGuard {
    public final Object lock = new Object();

    public void onEnter() {
    }
}
