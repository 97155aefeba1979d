// Stand-in for Glide's BitmapPool: keeps the bitmaps given back.
package pool;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;

public class BitmapPool {
    public final List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Every bitmap is kept, with no limit; Glide's BitmapPool instead recycles and drops a bitmap
     * it cannot reuse or fit.
     */
    public void put(Bitmap bitmap) {
        bitmaps.add(bitmap);
    }
}
