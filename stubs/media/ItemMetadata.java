// Stand-in for media3's MediaMetadata: the fields the legacy queue reads.
package media;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * These fields are mutable here, unlike media3's final, builder-set MediaMetadata fields.
 */
public class ItemMetadata {
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public CharSequence displayTitle;
    public CharSequence albumArtist;
    public CharSequence artist;
    public CharSequence composer;
    public CharSequence writer;
    public CharSequence albumTitle;
    public Uri artworkUri;
    public Bundle extras;
    public Integer folderType;
    public Integer mediaType;
    public ArrayList<String> supportedCommands = new ArrayList<>();
}
