// Stand-in for a window colour-mode helper: switches a window to the wide colour gamut.
package compat;

import android.content.pm.ActivityInfo;
import android.view.Window;

public class WindowColorCompat {
    public static void setWideColorGamut(Window window) {
        window.setColorMode(ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT);
    }
}
