// Stand-in for Glide's Downsampler.DecodeCallbacks.
package decode;

import android.graphics.Bitmap;
import java.io.IOException;
import pool.BitmapPool;

public interface DecodeCallbacks {
    void resetBuffer();

    void onDecoded(Bitmap bitmap, BitmapPool pool) throws IOException;
}
