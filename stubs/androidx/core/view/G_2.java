// Stand-in for androidx ViewCompat.setOnApplyWindowInsetsListener: installs the listener on the view.
package androidx.core.view;

import android.view.View;

public class G_2 {
    public static void c(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
