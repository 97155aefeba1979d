// Stand-in for a video frame processor: tells its listener about updates.
package video;

public class FrameProcessor {
    public Listener listener;

    public interface Listener {
        void onUpdate();
    }
}
