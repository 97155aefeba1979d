// Stand-in for AndroidX's WindowInsetsControllerCompat: picks the implementation for the running SDK.
package androidx.core.view;

import android.os.Build;
import android.view.View;
import android.view.Window;
import app.common.ViewWrapper;

public class G0_2 {
    public final InsetsControllerImpl20 a;

    public G0_2(Window window, View view) {
        ViewWrapper keyboardController = new ViewWrapper(view);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            a = new InsetsControllerImpl35(window, keyboardController);
        } else if (sdk >= 30) {
            a = new InsetsControllerImpl30(window, keyboardController);
        } else if (sdk >= 26) {
            a = new InsetsControllerImpl26(window, keyboardController);
        } else {
            a = new InsetsControllerImpl20(window, keyboardController);
        }
    }

    public void hide(int types) {
        a.hide(types);
    }
}
