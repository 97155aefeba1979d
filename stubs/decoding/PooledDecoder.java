// Stand-in for a pooled decoder: the resource it holds.
package decoding;

import java.io.Closeable;

public class PooledDecoder {
    public final Closeable resource;

    public PooledDecoder(Closeable resource) {
        this.resource = resource;
    }
}
