// Stand-in for an image disk-cache encoder.
package imageload;

import java.io.File;

public interface DiskEncoder {
    int getCacheMode(LoadOptions options);

    boolean encodeBitmap(Object data, File file, LoadOptions options);
}
