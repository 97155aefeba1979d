// Stand-in for MediaDescriptionCompat: the fields of one queue item's description.
package compat;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class DescriptionCompat {
    public final String mediaId;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final Bitmap iconBitmap;
    public final Uri iconUri;
    public final Bundle extras;
    public final Uri mediaUri;

    public DescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description,
                             Bitmap iconBitmap, Uri iconUri, Bundle extras, Uri mediaUri) {
        this.mediaId = mediaId; this.title = title; this.subtitle = subtitle; this.description = description;
        this.iconBitmap = iconBitmap; this.iconUri = iconUri; this.extras = extras; this.mediaUri = mediaUri;
    }
}
