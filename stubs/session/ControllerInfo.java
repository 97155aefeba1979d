// Stand-in for media3's MediaSession.ControllerInfo.
package session;

import legacy.RemoteUser;

public class ControllerInfo {
    public final RemoteUser remoteUser;
    public final int interfaceVersion;
    public final boolean trusted;
    public final Object callback;

    public ControllerInfo(RemoteUser remoteUser, int interfaceVersion, boolean trusted, Object callback) {
        this.remoteUser = remoteUser;
        this.interfaceVersion = interfaceVersion;
        this.trusted = trusted;
        this.callback = callback;
    }

    @Override
    public String toString() {
        return "ControllerInfo {pkg=" + remoteUser.packageName + ", uid=" + remoteUser.uid + "}";
    }
}
