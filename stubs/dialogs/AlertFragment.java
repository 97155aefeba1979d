// Stand-in for React Native's AlertFragment: the dialog arguments and the callback for its buttons.
package dialogs;

import android.os.Bundle;

import com.facebook.react.bridge.Callback;

public class AlertFragment {
    public Bundle arguments;
    public Callback callback;
}
