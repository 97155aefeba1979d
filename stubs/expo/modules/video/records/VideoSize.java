// Stand-in for expo-video's VideoSize record.
package expo.modules.video.records;

public class VideoSize {
    public int width;
    public int height;
}
