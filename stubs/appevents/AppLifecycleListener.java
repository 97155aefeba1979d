// Stand-in for Expo's ApplicationLifecycleListener: told when the application is created and when its configuration changes.
package appevents;

import android.app.Application;
import android.content.res.Configuration;

public interface AppLifecycleListener {
    default void onCreate(Application application) {
    }

    default void onConfigurationChanged(Configuration newConfig) {
    }
}
