// Stand-in for a pool of decoders and the index of the active one.
package decoding;

import java.util.concurrent.ConcurrentHashMap;

public class DecoderPool {
    public final ConcurrentHashMap<Object, PooledDecoder> decoders = new ConcurrentHashMap<>();
    public int activeIndex = -1;
}
