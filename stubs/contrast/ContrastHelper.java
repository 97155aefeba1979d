// Stand-in for the API 29 helper that turns off enforced system bar contrast.
package contrast;

import android.view.Window;

public final class ContrastHelper {
    public static void relaxNavigationBar(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void relaxStatusBar(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
