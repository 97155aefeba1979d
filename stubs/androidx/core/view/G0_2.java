// Stand-in for AndroidX's WindowInsetsControllerCompat: picks the implementation for the running SDK.
package androidx.core.view;

import android.os.Build;
import android.view.View;
import android.view.Window;
import app.common.ViewWrapper;

public class G0_2 {
    public final B0_2 a;

    public G0_2(Window window, View view) {
        ViewWrapper keyboardController = new ViewWrapper(view);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            a = new F0_2(window, keyboardController);
        } else if (sdk >= 30) {
            a = new E0_2(window, keyboardController);
        } else if (sdk >= 26) {
            a = new C0_2(window, keyboardController);
        } else {
            a = new B0_2(window, keyboardController);
        }
    }

    public void a(int types) {
        a.a(types);
    }
}
