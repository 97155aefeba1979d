// Stand-in for Fresco's BufferedDiskCache: keeps written images' bytes by key, with its staging area.
package imagecache;

import cachekeys.CacheKey;
import images.EncodedImage;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ImageDiskCache {
    public final StagingArea stagingArea = new StagingArea();
    public final Map<CacheKey, byte[]> disk = new HashMap<>();

    /**
     * Writes at once, while Fresco's put stages the image and writes it asynchronously.
     */
    public synchronized void put(CacheKey key, EncodedImage image) throws IOException {
        if (image == null || image.closed) {
            throw new IOException("Encoded image is closed or missing");
        }
        disk.put(key, image.bytes.clone());
    }
}
