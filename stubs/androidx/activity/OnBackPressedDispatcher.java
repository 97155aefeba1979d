// Stand-in for AndroidX Activity's OnBackPressedDispatcher: only passed to a lifecycle observer.
package androidx.activity;

public class OnBackPressedDispatcher {
    /**
     * Does nothing here; AndroidX runs the topmost enabled back callback or the fallback.
     */
    public void onBackPressed() {
    }
}
