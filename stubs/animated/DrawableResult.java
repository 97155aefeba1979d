// Stand-in for a decoded-drawable resource: the kind of result and the drawable it holds.
package animated;

import android.graphics.drawable.Drawable;

public class DrawableResult {
    public final int kind;
    public final Drawable drawable;

    public DrawableResult(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
