// Stand-in for AndroidX's WindowInsetsControllerCompat.Impl35: same as Impl30 for the status bar.
package androidx.core.view;

import android.view.Window;

public class InsetsControllerImpl35 extends InsetsControllerImpl30 {
    public InsetsControllerImpl35(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
