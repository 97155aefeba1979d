// Stand-in for AndroidX Fragment's special-effects operation: its final state and fragment.
package androidx.fragment.app;

public class Operation {
    public int finalState;
    public final Fragment fragment = new Fragment();

    /**
     * Does nothing here; AndroidX removes the effect and completes the operation once none remain.
     */
    public void completeEffect(Object effect) {
    }
}
