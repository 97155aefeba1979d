// Stand-in for Glide's ExceptionPassthroughInputStream: remembers the exception a read threw.
package util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A failing skip is not recorded here, unlike Glide's stream, which records it too.
 */
public class ExceptionCapturingStream extends FilterInputStream {
    public IOException exception;

    public ExceptionCapturingStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        try {
            return super.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return super.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
