// Stand-in for React Native's ReactDelegate on the bridge architecture: works through the React Native host.
package react;

import android.app.Activity;
import android.os.Bundle;

public class LegacyHostDelegate extends HostDelegate {
    public final ActivityDelegate activityDelegate;
    public final boolean fabricEnabled;

    public LegacyHostDelegate(ActivityDelegate activityDelegate, Activity activity, HostHolder hostHolder, Bundle launchOptions, boolean fabricEnabled) {
        super(activity, null, launchOptions);
        this.activityDelegate = activityDelegate;
        this.hostHolder = hostHolder;
        this.fabricEnabled = fabricEnabled;
    }
}
