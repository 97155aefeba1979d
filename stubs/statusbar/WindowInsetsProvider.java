// Stand-in for a status-bar helper that gives the insets controller of an activity's window.
package statusbar;

import android.app.Activity;
import android.view.Window;
import androidx.core.view.G0_2;

public class WindowInsetsProvider {
    public final Activity activity;

    public WindowInsetsProvider(Activity activity) {
        this.activity = activity;
    }

    public G0_2 insetsController() {
        Window window = activity.getWindow();
        return window == null ? null : new G0_2(window, window.getDecorView());
    }
}
