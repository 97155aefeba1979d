// Stand-in for Fresco's StagingArea: images waiting to be written to the disk cache.
package imagecache;

import cachekeys.CacheKey;
import images.EncodedImage;

import java.util.HashMap;
import java.util.Map;

public class StagingArea {
    public final Map<CacheKey, EncodedImage> entries = new HashMap<>();

    /** Removes the entry only while it still holds this image. */
    public synchronized boolean remove(CacheKey key, EncodedImage image) {
        return entries.remove(key, image);
    }
}
