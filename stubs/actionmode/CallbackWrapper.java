// Stand-in for appcompat's SupportActionModeWrapper.CallbackWrapper: the framework callback and its menu wrappers.
package actionmode;

import android.content.Context;
import android.view.ActionMode;
import collection.SimpleMap;
import modes.ActionModeCompat;

public class CallbackWrapper {
    public final ActionMode.Callback callback;
    public final Context context;
    public final SimpleMap<Object, Object> menus = new SimpleMap<>();

    public CallbackWrapper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    // The compat mode already is a framework ActionMode here.
    public ActionMode wrapperFor(ActionModeCompat mode) {
        return mode;
    }
}
