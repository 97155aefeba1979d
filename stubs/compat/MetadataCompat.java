// Stand-in for MediaMetadataCompat: the preferred order of keys for a description.
package compat;

public class MetadataCompat {
    public static final String[] DESCRIPTION_KEYS = {
        "android.media.metadata.TITLE",
        "android.media.metadata.ARTIST",
        "android.media.metadata.ALBUM",
        "android.media.metadata.ALBUM_ARTIST",
        "android.media.metadata.WRITER",
        "android.media.metadata.AUTHOR",
        "android.media.metadata.COMPOSER",
    };
}
