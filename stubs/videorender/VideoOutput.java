// Stand-in for a video output that tells its listener of size changes.
package videorender;

import video.VideoDimensions;

public class VideoOutput {
    public final SizeListener sizeListener;

    public VideoOutput(SizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    public interface SizeListener {
        void onSizeChanged(VideoDimensions dimensions);
    }
}
