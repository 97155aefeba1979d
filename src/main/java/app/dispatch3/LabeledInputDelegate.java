/*
 * Keeps the text input layout that the accessibility helper reads; the reference is final and set
 * once, in the constructor.
 */
package app.dispatch3;

import com.google.android.material.textfield.TextInputLayout;

// Accessibility helper of a text input layout: its node is labelled by the layout's edit text.
public class LabeledInputDelegate {
    public final TextInputLayout textInputLayout;

    public LabeledInputDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
