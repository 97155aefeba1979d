// Stand-in for a video surface owner: its texture, its surface and the players drawing into it.
package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;
import render.RootViewHolder;

public class SurfaceOwner {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<RootViewHolder> surfaceListeners = new CopyOnWriteArrayList<>();
}
