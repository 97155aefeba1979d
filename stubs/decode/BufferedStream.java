// Stand-in for Glide's RecyclableBufferedInputStream: its buffer and mark limit.
package decode;

public class BufferedStream {
    public byte[] buffer;
    public int markLimit;

    public BufferedStream(byte[] buffer) {
        this.buffer = buffer;
    }
}
