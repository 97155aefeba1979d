// Stand-in for React Native's StatusBarModule: runs the app's status bar runnables on the UI thread for the current activity.
package com.facebook.react.modules.statusbar;

import android.app.Activity;
import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;
import app.dispatch.DispatchRunnable;
import app.statusbar.ActionRunnable;
import app.statusbar.StatusBarColorRunnable;
import app.statusbar.StatusBarStyleRunnable;
import app.statusbar.WindowTranslucencyRunnable;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UiThreadUtil;
import statusbar.WindowInsetsProvider;

public class StatusBarModule {
    private final ReactApplicationContext reactContext;

    public StatusBarModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public void setColor(double color, boolean animated) {
        Activity activity = reactContext.getCurrentActivity();
        // A null activity drops the call silently; React Native's module logs a warning first.
        if (activity != null) {
            UiThreadUtil.getUiThreadHandler().post(new StatusBarColorRunnable(activity, animated, (int) color, reactContext));
        }
    }

    public void setTranslucent(boolean translucent) {
        Activity activity = reactContext.getCurrentActivity();
        if (activity != null) {
            UiThreadUtil.getUiThreadHandler().post(new WindowTranslucencyRunnable(activity, translucent, reactContext));
        }
    }

    public void setHidden(boolean hidden) {
        Activity activity = reactContext.getCurrentActivity();
        if (activity != null) {
            UiThreadUtil.getUiThreadHandler().post(new ActionRunnable(activity, hidden, 0));
        }
    }

    public void setStyle(String style) {
        Activity activity = reactContext.getCurrentActivity();
        if (activity != null) {
            UiThreadUtil.getUiThreadHandler().post(new StatusBarStyleRunnable(activity, style, 0));
        }
    }

    public static void applyHidden(Activity activity, boolean hidden) {
        Window window = activity.getWindow();
        if (window != null) {
            new ActionRunnable(new WindowInsetsControllerCompat(window, window.getDecorView()), !hidden, 5).run();
        }
    }

    /** Applies React Native's style names as DispatchRunnable 17 does: light bars only for "dark-content". */
    public static void applyStyle(Activity activity, String style) {
        new DispatchRunnable(17, new WindowInsetsProvider(activity), style).run();
    }
}
