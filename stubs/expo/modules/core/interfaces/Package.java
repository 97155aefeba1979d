// Stand-in for Expo's Package interface.
package expo.modules.core.interfaces;

public interface Package {
    default java.util.List<appevents.AppLifecycleListener> createApplicationLifecycleListeners() {
        return java.util.Collections.emptyList();
    }

    default void prepare() {
    }
}
