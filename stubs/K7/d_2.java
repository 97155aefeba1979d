// Stand-in for a React text input's watcher: holds its context, view and surface id; b() marks the text as changed.
package K7;

import android.content.Context;
import android.view.View;

public class d_2 {
    public Context c;
    public View b;
    public int d;
    public int changes;

    public d_2(Context c, View b, int d) { this.c = c; this.b = b; this.d = d; }

    public void b() { changes++; }
}
