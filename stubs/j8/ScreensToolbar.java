// Stand-in for a screens toolbar: holds its back button icon and whether it has laid out.
package j8;

import android.graphics.drawable.Drawable;

public class ScreensToolbar {
    public boolean hasLaidOut;
    public Drawable backButtonIcon;
    public int layouts;

    public void setBackButtonIcon$react_native_screens_release(Drawable icon) { backButtonIcon = icon; }

    public void performLayout() { layouts++; }
}
