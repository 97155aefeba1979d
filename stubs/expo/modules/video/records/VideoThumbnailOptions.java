// Stand-in for expo-video's VideoThumbnailOptions record.
package expo.modules.video.records;

public class VideoThumbnailOptions {
    public Integer maxWidth;
    public Integer maxHeight;
}
