// Stand-in for Expo's ExpoView: a LinearLayout that keeps its AppContext.
package expo.modules.kotlin.views;

import android.content.Context;
import android.widget.LinearLayout;
import expo.modules.kotlin.AppContext;

public class ExpoView extends LinearLayout {
    public final AppContext appContext;

    public ExpoView(Context context, AppContext appContext) {
        super(context);
        this.appContext = appContext;
    }
}
