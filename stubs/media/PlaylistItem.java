// Stand-in for media3's MediaItem: its id, metadata and request metadata.
package media;

import android.net.Uri;

public class PlaylistItem {
    public final String mediaId;
    public final ItemMetadata metadata;
    public final RequestMetadata requestMetadata;

    public PlaylistItem(String mediaId, ItemMetadata metadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId; this.metadata = metadata; this.requestMetadata = requestMetadata;
    }

    /**
     * Keeps only the URI; media3's RequestMetadata also has a search query and extras.
     */
    public static class RequestMetadata {
        public final Uri mediaUri;

        public RequestMetadata(Uri mediaUri) { this.mediaUri = mediaUri; }
    }
}
