// Stand-in for media3's connected controller record: its binder, commands and next sequence number.
package connection;

import android.os.IBinder;

import media.PlayerCommands;
import session.SessionCommands;

public class ConnectionRecord {
    public final IBinder binder;
    public SessionCommands sessionCommands;
    public PlayerCommands playerCommands;
    private int sequence;

    public ConnectionRecord(IBinder binder, SessionCommands sessionCommands, PlayerCommands playerCommands) {
        this.binder = binder; this.sessionCommands = sessionCommands; this.playerCommands = playerCommands;
    }

    public synchronized int getSequence() { return sequence++; }
}
