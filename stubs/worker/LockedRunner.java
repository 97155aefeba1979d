// Stand-in for a worker that prepares outside a guard's lock and then runs under it.
package worker;

public class LockedRunner {
    public final Object preparer;
    public final Object guard;

    public LockedRunner(Object preparer, Object guard) {
        this.preparer = preparer;
        this.guard = guard;
    }
}
