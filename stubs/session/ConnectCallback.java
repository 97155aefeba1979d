// Stand-in for media3's controller connection callback.
package session;

import android.os.RemoteException;

public interface ConnectCallback {
    void onDisconnected(int sequence) throws RemoteException;
}
