// Stand-in for a status-bar helper that gives the insets controller of an activity's window: app.system.WindowInsetsProvider under this name.
package statusbar;

import android.app.Activity;
import androidx.core.view.WindowInsetsControllerCompat;

public class WindowInsetsProvider extends app.system.WindowInsetsProvider {
    public WindowInsetsProvider(Activity activity) {
        super(activity);
    }

    public WindowInsetsControllerCompat insetsController() {
        return getController();
    }
}
