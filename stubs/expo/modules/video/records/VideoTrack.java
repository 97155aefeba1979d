// Stand-in for expo-video's VideoTrack record.
package expo.modules.video.records;

import android.net.Uri;
import media.VideoFormat;

public class VideoTrack {
    public String id = "";
    public Uri url;
    public VideoSize size = new VideoSize();
    public String mimeType;
    public boolean isSupported;
    public Integer bitrate;
    public Integer averageBitrate;
    public Integer peakBitrate;
    public Float frameRate;
    public VideoRange videoRange = VideoRange.SDR;
    public VideoFormat format;
}
