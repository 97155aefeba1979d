// Stand-in for a task chosen by index: holds its kind and its target.
package sync;

public class IndexedTask {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
