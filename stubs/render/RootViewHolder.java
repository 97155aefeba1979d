// Stand-in for a video view holder: the player whose output surface it sets.
package render;

import android.view.Surface;

public class RootViewHolder {
    public final Player player = new Player();

    public static class Player {
        public Surface outputSurface;

        public void setOutputSurface(Surface surface) {
            outputSurface = surface;
        }
    }
}
