// Stand-in for a video frame counter: the number of frames still pending.
package video;

public class FrameCounter {
    public int pendingFrames;
}
