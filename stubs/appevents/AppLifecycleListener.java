// Stand-in for Expo's ApplicationLifecycleListener.
package appevents;

public interface AppLifecycleListener {
}
