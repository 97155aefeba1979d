// Stand-in for androidx's Fragment: its view, and its saved view state restored into the view lifecycle owner.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;

public class Fragment {
    public View view;
    public final ViewLifecycleOwner viewLifecycleOwner = new ViewLifecycleOwner();
    public Bundle savedViewRegistryState;

    public static class ViewLifecycleOwner {
        public final SavedStateController savedStateController = new SavedStateController();
    }

    public static class SavedStateController {
        public Bundle restored;

        /**
         * Only stores the bundle; AndroidX's controller hands it to the saved-state registry for
         * its providers.
         */
        public void performRestore(Bundle state) {
            restored = state;
        }
    }
}
