// Stand-in for media3's ConnectedControllersManager: the connected controllers and their records, under one lock.
package controllers;

import android.os.IBinder;

import com.facebook.react.devsupport.MediaSessionTask;

import connection.ConnectionRecord;
import media.PlayerCommands;
import session.ControllerInfo;
import session.PendingCommand;
import session.SessionCommands;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ControllerRegistry {
    public final Object lock = new Object();
    public final Map<ControllerInfo, ConnectionRecord> connections = new LinkedHashMap<>();

    public void runCommand(PendingCommand command) { command.run(); }

    /** Runs the command under the lock unless it was already transmitted (MediaSessionTask 4). */
    public void sendCommand(AtomicBoolean transmit, PendingCommand command, AtomicBoolean result) {
        new MediaSessionTask(this, transmit, command, result, 4).run();
    }

    public boolean isConnected(ControllerInfo controller) {
        synchronized (lock) { return connections.containsKey(controller); }
    }

    public void addController(IBinder binder, ControllerInfo controller, SessionCommands sessionCommands, PlayerCommands playerCommands) {
        synchronized (lock) {
            ConnectionRecord record = connections.get(controller);
            if (record == null) connections.put(controller, new ConnectionRecord(binder, sessionCommands, playerCommands));
            else { record.sessionCommands = sessionCommands; record.playerCommands = playerCommands; }
        }
    }

    public ConnectionRecord getConnection(ControllerInfo controller) {
        synchronized (lock) { return connections.get(controller); }
    }
}
