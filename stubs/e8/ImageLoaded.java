// Stand-in for a loaded image result holding its drawable.
package e8;

import android.graphics.drawable.Drawable;

public class ImageLoaded extends ImageLoadResult {
    public final Drawable drawable;

    public ImageLoaded(Drawable drawable) { this.drawable = drawable; }
}
