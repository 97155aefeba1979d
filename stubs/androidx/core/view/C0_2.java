// Stand-in for AndroidX's WindowInsetsControllerCompat.Impl26: same status bar handling as Impl20.
package androidx.core.view;

import android.view.Window;

public class C0_2 extends B0_2 {
    public C0_2(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
