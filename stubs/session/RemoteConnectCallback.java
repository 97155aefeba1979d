// Stand-in for a remote controller's connection callback: records the connection reply or the disconnect.
package session;

import android.os.Bundle;
import android.os.RemoteException;

public class RemoteConnectCallback implements ConnectCallback {
    public int connectedSequence = -1;
    public Bundle connectionBundle;
    public boolean disconnected;

    public void onConnected(int sequence, Bundle bundle) throws RemoteException {
        connectedSequence = sequence; connectionBundle = bundle;
    }

    @Override public void onDisconnected(int sequence) throws RemoteException { disconnected = true; }
}
