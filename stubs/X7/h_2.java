// Stand-in for a modal host's dialog: gives its content view.
package X7;

import android.view.View;

public class h_2 {
    public View view;

    public h_2(View view) { this.view = view; }

    public View b() { return view; }
}
