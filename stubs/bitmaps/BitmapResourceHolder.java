// Stand-in for a bitmap resource: the bitmap and the pool it returns to.
package bitmaps;

import android.graphics.Bitmap;

import pooling.BitmapRecycler;

public class BitmapResourceHolder {
    public final Bitmap bitmap;
    public final BitmapRecycler recycler;

    public BitmapResourceHolder(Bitmap bitmap, BitmapRecycler recycler) {
        this.bitmap = bitmap;
        this.recycler = recycler;
    }
}
