// Stand-in for an image load result: the bitmap, or the error.
package images;

import android.graphics.Bitmap;
import expo.modules.kotlin.exception.CodedException;

public class BitmapResult {
    public final Bitmap bitmap;
    public final CodedException error;

    public BitmapResult(Bitmap bitmap, CodedException error) {
        this.bitmap = bitmap;
        this.error = error;
    }
}
