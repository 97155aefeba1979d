// Stand-in for React Native's ReactApplication: the application's React host, read from MainApplication's reactHostDelegate.
package host;

import com.facebook.react.ReactHost;
import com.ixmevo.yonunca.MainApplication;

public interface AppHost {
    default ReactHost getReactHost() {
        return (ReactHost) ((MainApplication) this).reactHostDelegate.getValue();
    }
}
