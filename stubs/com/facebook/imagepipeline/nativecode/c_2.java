// Stand-in for a minified helper class: argument checks and dp-to-pixel conversion.
package com.facebook.imagepipeline.nativecode;

import android.content.res.Resources;
import android.util.TypedValue;

public final class c_2 {
    public static <T> T y(String message, T value) {
        if (value == null) throw new IllegalArgumentException(message);
        return value;
    }

    public static float toPixelFromDIP(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
