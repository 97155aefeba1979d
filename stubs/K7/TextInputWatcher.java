// Stand-in for a React text input's watcher: holds its context, view and surface id; markTextChanged() marks the text as changed.
package K7;

import android.content.Context;
import android.view.View;

public class TextInputWatcher {
    public Context context;
    public View view;
    public int surfaceId;
    public int changes;

    public TextInputWatcher(Context context, View view, int surfaceId) { this.context = context; this.view = view; this.surfaceId = surfaceId; }

    public void markTextChanged() { changes++; }
}
