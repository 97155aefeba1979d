// Stand-in for AndroidX Activity's OnBackPressedDispatcher: only passed to a lifecycle observer.
package androidx.activity;

public class u_2 {
    public void d() {
    }
}
