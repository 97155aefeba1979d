// Stand-in for a modal host's dialog: gives its content view.
package X7;

import android.view.View;

public class ModalHostDialog {
    public View view;

    public ModalHostDialog(View view) { this.view = view; }

    public View getContentView() { return view; }
}
