// Stand-in for SoLoader: records its initialisation and mapping; no native library is loaded.
package com.facebook.soloader;

import android.content.Context;
import java.io.IOException;

public class SoLoader {
    public static Context context;
    public static Object mapping;

    public static void init(Context context, Object mapping) throws IOException {
        // Only stores both arguments; unlike SoLoader, it sets up no library search paths.
        SoLoader.context = context;
        SoLoader.mapping = mapping;
    }
}
