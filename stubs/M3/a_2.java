// Stand-in for React Native's PixelUtil: converts density-independent pixels to pixels.
package M3;

import android.content.res.Resources;

public class a_2 {
    public static float D(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
