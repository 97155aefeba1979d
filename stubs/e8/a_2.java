// Stand-in for a loaded image result holding its drawable.
package e8;

import android.graphics.drawable.Drawable;

public class a_2 extends c_2 {
    public final Drawable a;

    public a_2(Drawable a) { this.a = a; }
}
