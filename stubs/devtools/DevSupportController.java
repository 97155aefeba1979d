// Stand-in for React's DevSupportManager: gives the current React context and shows its full-screen dev dialog, whose back press goes to JS.
package devtools;

import android.app.Activity;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.devsupport.BackPressCancelListener;
import com.facebook.react.devsupport.FullScreenDialog;

import support.DevSupportHost;

public interface DevSupportController {
    ReactContext getCurrentReactContext();

    default FullScreenDialog showDevDialog(Activity activity, View content) {
        FullScreenDialog dialog = new FullScreenDialog(activity, content);
        dialog.setOnCancelListener(new BackPressCancelListener(new DevSupportHost(this)));
        dialog.show();
        return dialog;
    }
}
