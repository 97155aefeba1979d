// Stand-in for Material's MaterialButton: counts the deferred refreshes run on it.
package com.google.android.material.button;

public class MaterialButton {
    public int refreshCount;

    public static void refresh(MaterialButton button) {
        button.refreshCount++;
    }
}
