/*
 * All three callbacks are empty, so attaching the watcher never changes the text or reacts to it;
 * the watcher only holds the EditText it was made for.
 */
package app.holder

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** The TextWatcher that TaggedHolder(editText) adds to its EditText; edits pass through unchanged. */
class EditTextWatcher(@JvmField val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
