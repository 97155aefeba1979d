// Stand-in for AndroidX's WindowInsetsControllerCompat.Impl20: system bar appearance through window and UI flags.
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class InsetsControllerImpl20 {
    public final Window window;
    public final Object softwareKeyboardController;

    public InsetsControllerImpl20(Window window, Object softwareKeyboardController) {
        this.window = window;
        this.softwareKeyboardController = softwareKeyboardController;
    }

    public void setAppearanceLightStatusBars(boolean lightStatusBars) {
        if (lightStatusBars) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Only bit 1 is acted on here; AndroidX's Impl20 also shows or hides navigation bars and the
     * IME.
     */
    public void show(int types) {
        if ((types & 1) != 0) {
            unsetSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void hide(int types) {
        if ((types & 1) != 0) {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    void setSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    void unsetSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
