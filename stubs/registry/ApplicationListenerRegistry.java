// Stand-in for Expo's ApplicationLifecycleDispatcher cache: the application listeners, built on first use.
package registry;

import appevents.AppLifecycleListener;
import java.util.List;

public class ApplicationListenerRegistry {
    public static List<AppLifecycleListener> listeners;
}
