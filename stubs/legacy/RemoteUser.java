// Stand-in for androidx.media's MediaSessionManager.RemoteUserInfo.
package legacy;

public class RemoteUser {
    public final String packageName;
    public final int pid;
    public final int uid;

    public RemoteUser(String packageName, int pid, int uid) {
        // A null or empty packageName is kept here, while androidx's RemoteUserInfo rejects both.
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }
}
