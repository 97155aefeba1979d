// Stand-in for expo-video's VideoSource record.
package expo.modules.video.records;

import android.net.Uri;
import expo.modules.video.enums.ContentType;
import java.util.Map;

public class VideoSource {
    public Uri uri;
    public DRMOptions drm;
    public VideoMetadata metadata;
    public Map<String, String> headers;
    public boolean useCaching;
    public ContentType contentType = ContentType.AUTO;
}
