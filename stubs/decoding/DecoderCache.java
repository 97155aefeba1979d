// Stand-in for the decoder cache: slots by key.
package decoding;

import java.util.concurrent.ConcurrentHashMap;

public class DecoderCache {
    public static final ConcurrentHashMap<Object, CacheSlot> slots = new ConcurrentHashMap<>();
}
