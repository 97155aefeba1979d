// Stand-in for an image loader's bitmap callback.
package imagecallback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);

    void onFailure(Exception error);
}
