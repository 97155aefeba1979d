// Stand-in for Fresco's EncodedImage: encoded bytes that can be closed.
package images;

import java.io.Closeable;

public class EncodedImage implements Closeable {
    public final byte[] bytes;
    public boolean closed;

    public EncodedImage(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void close() {
        closed = true;
    }
}
