// Stand-in for androidx's Fragment: restores its saved view state into the view lifecycle owner.
package androidx.fragment.app;

import android.os.Bundle;

public class Fragment {
    public final ViewLifecycleOwner viewLifecycleOwner = new ViewLifecycleOwner();
    public Bundle savedViewRegistryState;

    public static class ViewLifecycleOwner {
        public final SavedStateController savedStateController = new SavedStateController();
    }

    public static class SavedStateController {
        public Bundle restored;

        public void performRestore(Bundle state) {
            restored = state;
        }
    }
}
