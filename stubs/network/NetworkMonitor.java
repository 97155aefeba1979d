// Stand-in for a network monitor: holds the watched network and its capabilities, counts reports.
package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkMonitor {
    public ConnectivityManager connectivityManager;
    public Network network;
    public NetworkCapabilities capabilities;
    public int changeCount;

    public void notifyChanged() {
        changeCount++;
    }
}
