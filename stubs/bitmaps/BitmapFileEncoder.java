// Stand-in for a bitmap disk encoder: compresses the held bitmap into the file as PNG.
package bitmaps;

import android.graphics.Bitmap;

import imageload.LoadOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileEncoder {
    public boolean encode(BitmapResourceHolder resource, File file, LoadOptions options) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Always PNG; Glide takes format and quality from options.
            return resource.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
