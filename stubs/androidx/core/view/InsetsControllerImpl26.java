// Stand-in for AndroidX's WindowInsetsControllerCompat.Impl26: same status bar handling as Impl20.
package androidx.core.view;

import android.view.Window;

/**
 * Adds nothing here; AndroidX's Impl26 also handles light navigation bars through
 * SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.
 */
public class InsetsControllerImpl26 extends InsetsControllerImpl20 {
    public InsetsControllerImpl26(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
