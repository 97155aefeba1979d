// Stand-in for React Native's ReactFontManager: the typefaces registered by family name.
package typefaces;

import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

public class FontRegistry {
    public static final FontRegistry instance = new FontRegistry();
    public final Map<String, Typeface> typefaces = new HashMap<>();
}
