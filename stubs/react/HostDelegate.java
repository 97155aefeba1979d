// Stand-in for React Native's ReactDelegate: loadApp puts a root view naming the component into the activity.
package react;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class HostDelegate {
    public final Activity activity;
    public final Object reactHost;
    public final Bundle launchOptions;
    public HostHolder hostHolder;
    public RootView rootView;

    public HostDelegate(Activity activity, Object reactHost, Bundle launchOptions) {
        this.activity = activity;
        this.reactHost = reactHost;
        this.launchOptions = launchOptions;
    }

    /**
     * This sets the activity's content view and starts nothing; React Native's ReactDelegate
     * starts the app's root view and leaves setContentView to ReactActivityDelegate.loadApp.
     */
    public void loadApp(String appKey) {
        if (rootView != null) {
            throw new IllegalStateException("Cannot loadApp while app is already running.");
        }
        rootView = new RootView(activity, appKey);
        activity.setContentView(rootView);
    }

    public boolean onBackPressed() {
        return reactHost instanceof com.facebook.react.ReactHost && ((com.facebook.react.ReactHost) reactHost).onBackPressed();
    }

    /** The renderer's root view: empty, it names the component it shows. */
    public static class RootView extends FrameLayout {
        public final String componentName;

        public RootView(Context context, String componentName) {
            super(context);
            this.componentName = componentName;
        }
    }
}
