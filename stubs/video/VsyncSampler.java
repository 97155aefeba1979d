// Stand-in for a vsync sampler: registers itself with the choreographer and keeps the last frame time.
package video;

import android.view.Choreographer;

public class VsyncSampler implements Choreographer.VsyncCallback {
    public Choreographer choreographer;
    public long lastFrameTimeNanos;

    @Override
    public void onVsync(Choreographer.FrameData data) {
        lastFrameTimeNanos = data.getFrameTimeNanos();
    }
}
