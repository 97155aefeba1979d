// Stand-in for AndroidX Fragment's effect entry: the operation it belongs to.
package androidx.fragment.app;

public class p_2 {
    public final Object q;

    public p_2(Object operation) {
        this.q = operation;
    }
}
