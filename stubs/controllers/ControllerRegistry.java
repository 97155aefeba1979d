// Stand-in for media3's ConnectedControllersManager: the connected controllers and their records, under one lock.
package controllers;

import android.os.IBinder;

import connection.ConnectionRecord;
import media.PlayerCommands;
import session.ControllerInfo;
import session.PendingCommand;
import session.SessionCommands;

import java.util.LinkedHashMap;
import java.util.Map;

public class ControllerRegistry {
    public final Object lock = new Object();
    public final Map<ControllerInfo, ConnectionRecord> connections = new LinkedHashMap<>();

    public void runCommand(PendingCommand command) { command.run(); }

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
