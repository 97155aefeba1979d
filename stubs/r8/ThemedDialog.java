// Stand-in for a themed dialog: its themed context and the delegate that applies a theme to it.
package r8;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemedDialog {
    public final ContextThemeWrapper themedContext;
    public final Applier themeApplier = new Applier();

    public ThemedDialog(ContextThemeWrapper themedContext) { this.themedContext = themedContext; }

    public static class Applier {
        public Context appliedContext;
        public ThemedDialog appliedTo;

        public void applyTheme(Context context, ThemedDialog dialog) { appliedContext = context; appliedTo = dialog; }
    }
}
