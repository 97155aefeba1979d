// Stand-in for a themed dialog: its themed context (z) and the delegate (G) that applies a theme to it.
package r8;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class f_2 {
    public final ContextThemeWrapper z;
    public final Applier G = new Applier();

    public f_2(ContextThemeWrapper z) { this.z = z; }

    public static class Applier {
        public Context appliedContext;
        public f_2 appliedTo;

        public void K(Context context, f_2 dialog) { appliedContext = context; appliedTo = dialog; }
    }
}
