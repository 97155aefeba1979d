// Stand-in for AtomicFile's sync-on-close stream: a file output stream that syncs before closing.
package atomicfile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SyncedOutputStream extends FileOutputStream {
    public SyncedOutputStream(File file) throws FileNotFoundException {
        super(file);
    }

    @Override
    public void close() throws IOException {
        flush();
        getFD().sync();
        super.close();
    }
}
