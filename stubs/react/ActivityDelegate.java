// Stand-in for React Native's ReactActivityDelegate: its onCreate makes the host delegate and loads the main component.
package react;

import android.app.Activity;
import android.os.Bundle;
import app.dispatch.TaskRunner;
import com.facebook.react.ReactHost;

/**
 * isFabricEnabled is fixed at true here, whereas React Native's delegate does not return a fixed
 * value.
 */
public class ActivityDelegate {
    public final Activity activity;
    private final String mainComponentName;
    public HostDelegate hostDelegate;
    public HostHolder reactNativeHost;

    public ActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public void onCreate() {
        new TaskRunner(19, this).run();
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    public Bundle composeLaunchOptions() {
        return null;
    }

    public boolean isWideColorGamutEnabled() {
        return false;
    }

    public boolean isFabricEnabled() {
        return true;
    }

    public Activity getPlainActivity() {
        return activity;
    }

    public ReactHost getReactHost() {
        return ((host.AppHost) activity.getApplication()).getReactHost();
    }

    public HostHolder getReactNativeHost() {
        return reactNativeHost;
    }

    public boolean onBackPressed() {
        return hostDelegate != null && hostDelegate.onBackPressed();
    }

    public void loadApp(String appKey) {
        hostDelegate.loadApp(appKey);
    }
}
