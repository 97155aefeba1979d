// Stand-in for media3's Format of a video track: its sample MIME type.
package media;

public class VideoFormat {
    public final String sampleMimeType;

    public VideoFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
