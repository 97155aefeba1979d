// Stand-in for activity lifecycle callbacks registered for an activity; they unregister when it is destroyed.
package callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class TaskLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public final Application application;
    public final int kind;

    public TaskLifecycleCallbacks(Activity activity, Application application, int kind) {
        this.activity = activity;
        this.application = application;
        this.kind = kind;
    }

    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}

    @Override public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }
}
