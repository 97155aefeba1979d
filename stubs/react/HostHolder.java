// Stand-in for React Native's ReactNativeHost: ready once it holds its instance manager.
package react;

import app.host.ReactInstanceHost;

public class HostHolder {
    public ReactInstanceHost instanceHost;

    public boolean isReady() {
        return instanceHost != null;
    }

    /**
     * This gives null while unset; ReactNativeHost.getReactInstanceManager creates the manager on
     * its first call.
     */
    public ReactInstanceHost getInstanceHost() {
        return instanceHost;
    }
}
