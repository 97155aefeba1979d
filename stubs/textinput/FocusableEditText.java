// Stand-in for React Native's ReactEditText: an input that restores its own focus.
package textinput;

import android.content.Context;
import android.widget.EditText;

public class FocusableEditText extends EditText {
    public int focusRestores;

    public FocusableEditText(Context context) {
        super(context);
    }

    public void restoreFocus() {
        focusRestores++;
        setFocusableInTouchMode(true);
        requestFocus();
    }
}
