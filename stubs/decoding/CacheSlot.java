// Stand-in for a decoder cache slot: its pool and when it was last used.
package decoding;

import java.util.Date;

public class CacheSlot {
    public final DecoderPool pool;
    public Date lastUsed;

    public CacheSlot(DecoderPool pool, Date lastUsed) {
        this.pool = pool;
        this.lastUsed = lastUsed;
    }
}
