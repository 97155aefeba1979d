// Stand-in for EmojiCompat's BackgroundDefaultLoader: the context it loads for.
package fonts;

import android.content.Context;

public class FontLoadTask {
    public final Context context;

    public FontLoadTask(Context context) {
        this.context = context;
    }
}
