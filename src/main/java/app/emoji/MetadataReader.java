/*
 * Locates the emoji data map inside an OpenType font buffer and returns it as a slice of its own.
 * All reads happen on a duplicate, so the caller's buffer position is left untouched. The method
 * walks the table directory to the meta table, then walks the meta table's data maps to the one
 * tagged Emji. Every offset is measured from where the font starts in the buffer, and a font
 * lacking either table or map throws IOException.
 */
package app.emoji;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Finds the emoji metadata in an OpenType font: the "Emji" data map of its "meta" table.
public final class MetadataReader {
    private static final int META_TAG = 0x6D657461; // "meta"
    private static final int EMJI_TAG = 0x456D6A69; // "Emji"

    private MetadataReader() {
    }

    public static ByteBuffer read(ByteBuffer font) throws IOException {
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        int start = buffer.position();
        buffer.position(start + 4);
        // numTables follows the 4-byte version and is read unsigned; a font with more than 100
        // tables is rejected.
        int numTables = buffer.getShort() & 0xFFFF;
        if (numTables > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Table records start after the 12-byte header; each record is 16 bytes: tag, checksum,
        // offset and length.
        buffer.position(start + 12);
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int tag = buffer.getInt();
            buffer.getInt();
            long offset = buffer.getInt() & 0xFFFFFFFFL;
            buffer.getInt();
            if (tag == META_TAG) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset >= 0) {
            // The data map count sits 12 bytes into the meta table; each map holds a tag, an
            // offset from the meta table's start and a length.
            buffer.position((int) (start + metaOffset + 12));
            long count = buffer.getInt() & 0xFFFFFFFFL;
            for (long i = 0; i < count; i++) {
                int tag = buffer.getInt();
                long dataOffset = buffer.getInt() & 0xFFFFFFFFL;
                long dataLength = buffer.getInt() & 0xFFFFFFFFL;
                if (tag == EMJI_TAG) {
                    ByteBuffer data = buffer.duplicate();
                    data.position((int) (start + metaOffset + dataOffset));
                    data.limit((int) (start + metaOffset + dataOffset + dataLength));
                    // slice() makes the result start at position 0 with a capacity of dataLength.
                    return data.slice();
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
