// Stand-in for androidx ResourcesCompat.loadFont: copies a font resource to a cache file and makes a Typeface of it, null when that fails.
package fonts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FontResources {
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, Object callback, boolean fromLayoutInflater, boolean cachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        if (value.string == null) {
            throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(id) + "\" (" + Integer.toHexString(id) + ") is not a Font: " + value);
        }
        // Any callback, the cachedOnly and fromLayoutInflater flags and font-family XML are
        // ignored here, while ResourcesCompat.loadFont reads XML font families, caches typefaces
        // and reports the result to the callback.
        File file = new File(context.getCacheDir(), ".font" + android.os.Process.myPid() + "-" + Integer.toHexString(id));
        try {
            try (InputStream in = resources.openRawResource(id); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            Typeface typeface = Typeface.createFromFile(file.getPath());
            return style == 0 ? typeface : Typeface.create(typeface, style);
        } catch (IOException | RuntimeException e) {
            Log.e("ResourcesCompat", "Failed to load font " + value.string, e);
            return null;
        } finally {
            file.delete();
        }
    }
}
