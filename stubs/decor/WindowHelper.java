// Stand-in for the window helper that sets whether the decor view fits system windows.
package decor;

import android.view.Window;

public final class WindowHelper {
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }
}
