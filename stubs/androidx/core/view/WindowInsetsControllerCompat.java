// Stand-in for AndroidX's WindowInsetsControllerCompat: picks the implementation for the running SDK; light bar appearance on the platform controller.
package androidx.core.view;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import app.common.ViewWrapper;

public class WindowInsetsControllerCompat {
    public final InsetsControllerImpl20 impl;
    private final Window window;

    public WindowInsetsControllerCompat(Window window, View view) {
        this.window = window;
        ViewWrapper keyboardController = new ViewWrapper(view);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            impl = new InsetsControllerImpl35(window, keyboardController);
        } else if (sdk >= 30) {
            impl = new InsetsControllerImpl30(window, keyboardController);
        } else if (sdk >= 26) {
            impl = new InsetsControllerImpl26(window, keyboardController);
        } else {
            impl = new InsetsControllerImpl20(window, keyboardController);
        }
    }

    public void hide(int types) {
        impl.hide(types);
    }

    /**
     * Reads the platform controller directly; AndroidX forwards light-bar reads and writes to the
     * SDK-specific impl, which uses system UI flags below API 30.
     */
    public boolean isAppearanceLightStatusBars() {
        return has(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public void setAppearanceLightStatusBars(boolean light) {
        set(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    public boolean isAppearanceLightNavigationBars() {
        return has(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public void setAppearanceLightNavigationBars(boolean light) {
        set(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    private boolean has(int mask) {
        WindowInsetsController controller = window.getInsetsController();
        return controller != null && (controller.getSystemBarsAppearance() & mask) != 0;
    }

    private void set(int mask, boolean on) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) controller.setSystemBarsAppearance(on ? mask : 0, mask);
    }
}
