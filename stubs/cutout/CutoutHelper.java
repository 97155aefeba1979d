// Stand-in for the API 28 helper that lets a window draw into short-edge display cutouts.
package cutout;

import android.view.Window;
import android.view.WindowManager;

public final class CutoutHelper {
    public static void enableShortEdges(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }
}
