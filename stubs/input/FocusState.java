// Stand-in for the text input focus record: the input that had focus.
package input;

import android.widget.EditText;

import java.lang.ref.Reference;

public class FocusState {
    public static Reference<EditText> focusedInput;
}
