// Stand-in for a view that removes itself from its parent.
package views;

import android.content.Context;
import android.view.View;

public class DetachableView extends View {
    public DetachableView(Context context) {
        super(context);
    }
}
