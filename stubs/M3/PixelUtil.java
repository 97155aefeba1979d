// Stand-in for React Native's PixelUtil: converts density-independent pixels to pixels.
package M3;

import android.content.res.Resources;

public class PixelUtil {
    public static float toPixelFromDIP(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
