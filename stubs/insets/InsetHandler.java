// Stand-in for an insets lambda: kind 16 pads the view by the system bar and cutout insets and consumes them.
package insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public class InsetHandler {
    public final int kind;

    public InsetHandler(int kind) { this.kind = kind; }

    public WindowInsets apply(View view, WindowInsets insets) {
        Insets i = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        view.setPadding(i.left, i.top, i.right, i.bottom);
        return WindowInsets.CONSUMED;
    }
}
