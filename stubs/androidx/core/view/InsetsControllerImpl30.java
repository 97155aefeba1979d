// Stand-in for AndroidX's WindowInsetsControllerCompat.Impl30: system bars through the window's insets controller.
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class InsetsControllerImpl30 extends InsetsControllerImpl20 {
    public InsetsControllerImpl30(Window window, Object softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }

    @Override
    public void setAppearanceLightStatusBars(boolean lightStatusBars) {
        if (lightStatusBars) {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        int appearance = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        window.getInsetsController().setSystemBarsAppearance(lightStatusBars ? appearance : 0, appearance);
    }

    @Override
    public void show(int types) {
        window.getInsetsController().show(platformTypes(types));
    }

    @Override
    public void hide(int types) {
        window.getInsetsController().hide(platformTypes(types));
    }

    /**
     * Maps only bits 1 and 2; AndroidX converts every compat type, the IME included, to its
     * platform type.
     */
    private static int platformTypes(int types) {
        int result = 0;
        if ((types & 1) != 0) {
            result |= WindowInsets.Type.statusBars();
        }
        if ((types & 2) != 0) {
            result |= WindowInsets.Type.navigationBars();
        }
        return result;
    }
}
