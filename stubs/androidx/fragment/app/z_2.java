// Stand-in for androidx's Fragment: restores its saved view state into the view lifecycle owner.
package androidx.fragment.app;

import android.os.Bundle;

public class z_2 {
    public final ViewLifecycleOwner g0 = new ViewLifecycleOwner();
    public Bundle t;

    public static class ViewLifecycleOwner {
        public final SavedStateController u = new SavedStateController();
    }

    public static class SavedStateController {
        public Bundle restored;

        public void i(Bundle state) {
            restored = state;
        }
    }
}
