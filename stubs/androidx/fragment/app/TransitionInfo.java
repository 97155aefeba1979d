// Stand-in for AndroidX Fragment's effect entry: the operation it belongs to.
package androidx.fragment.app;

public class TransitionInfo {
    public final Object operation;

    public TransitionInfo(Object operation) {
        this.operation = operation;
    }
}
