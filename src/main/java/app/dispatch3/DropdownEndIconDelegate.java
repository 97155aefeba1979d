/*
 * Holds the dropdown's text view and two flags, both false at first: whether the end icon is
 * checked and whether the popup was showing. setEndIconChecked only stores its argument.
 */
package app.dispatch3;

import android.widget.AutoCompleteTextView;

// End icon of a dropdown text field: checked while the dropdown popup shows.
public class DropdownEndIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public boolean endIconChecked;
    public boolean wasPopupShowing;

    public DropdownEndIconDelegate(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void setEndIconChecked(boolean checked) {
        endIconChecked = checked;
    }
}
