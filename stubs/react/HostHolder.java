// Stand-in for React Native's ReactNativeHost: ready once it holds its instance manager.
package react;

public class HostHolder {
    public ReactInstanceHost instanceHost;

    public boolean isReady() {
        return instanceHost != null;
    }

    public ReactInstanceHost getInstanceHost() {
        return instanceHost;
    }
}
