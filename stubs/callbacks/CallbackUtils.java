// Stand-in for media3's controller callback helper: tells a controller it is disconnected.
package callbacks;

import android.os.RemoteException;

import session.ConnectCallback;

public class CallbackUtils {
    public static void disconnect(ConnectCallback callback) {
        try {
            callback.onDisconnected(0);
        } catch (RemoteException ignored) {
            // The controller is already gone.
        }
    }
}
