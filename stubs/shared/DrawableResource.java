// Stand-in for a drawable resource: hands out the drawable it holds.
package shared;

import android.graphics.drawable.Drawable;

public class DrawableResource {
    private final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable get() {
        return drawable;
    }
}
