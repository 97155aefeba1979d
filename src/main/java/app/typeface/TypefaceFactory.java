/*
 * Turns a font provider's answer into a Typeface. It opens each usable font read-only through the
 * content resolver and builds the typeface from the font's file descriptor. The shared instance is
 * impl.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import android.provider.FontsContract;
import androidx.core.provider.FontsContractCompat;
import java.io.IOException;

// Makes typefaces from the font files a font provider answered with.
public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    // The first font that was found and opens is used; null when none does.
    public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        for (FontsContractCompat.FontInfo font : fonts) {
            // Fonts with a result code other than OK, or with no uri, are skipped.
            if (font.resultCode != FontsContract.Columns.RESULT_CODE_OK || font.uri == null) {
                continue;
            }
            // try-with-resources closes the descriptor after building, whether building succeeds
            // or fails; a null descriptor falls through to the next font.
            try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(font.uri, "r", null)) {
                if (file != null) {
                    return new Typeface.Builder(file.getFileDescriptor()).build();
                }
            } catch (IOException | SecurityException e) {
                // Try the next font.
            }
        }
        // An empty array, or one in which no font opens, yields null.
        return null;
    }
}
