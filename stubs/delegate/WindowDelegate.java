// Stand-in for appcompat's AppCompatDelegateImpl: the action-mode state of a window.
package delegate;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import androidx.core.view.ViewPropertyAnimatorCompat;
import modes.ActionModeCompat;

public class WindowDelegate {
    public Window window;
    public ViewGroup subDecor;
    public ActionModeCompat actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnim;
    public int actionModesDestroyed;

    public void onActionModeDestroyed() {
        actionModesDestroyed++;
    }
}
