// Stand-in for AndroidX's WindowInsetsControllerCompat.Impl35: same as Impl30 for the status bar.
package androidx.core.view;

import android.view.Window;

public class F0_2 extends E0_2 {
    public F0_2(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
