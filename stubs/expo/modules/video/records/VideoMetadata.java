// Stand-in for expo-video's VideoMetadata record.
package expo.modules.video.records;

import android.net.Uri;

public class VideoMetadata {
    public String title;
    public String artist;
    public Uri artwork;
}
