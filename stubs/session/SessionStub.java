// Stand-in for media3's MediaSessionStub: its controllers and the commands dispatched through it.
package session;

import com.facebook.react.devsupport.MediaSessionTask;
import controllers.ControllerRegistry;
import legacy.RemoteUser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SessionStub {
    public final SessionImpl session;
    public ControllerRegistry connectedControllers;
    public final Set<ControllerInfo> pendingControllers = new HashSet<>();
    /** Each entry is {Integer commandCode, CommandTask task, RemoteUser user, Boolean flag}. */
    public final List<Object[]> dispatchedCommands = new ArrayList<>();

    public SessionStub(SessionImpl session) {
        this.session = session;
    }

    /** A controller's connection request: pending until MediaSessionTask 6 answers it. */
    public void connect(ControllerInfo controller, ConnectCallback callback) {
        pendingControllers.add(controller);
        new MediaSessionTask(this, controller, session, callback, 6).run();
    }

    public PlayerInfo preparePlayerInfo(PlayerInfo info) {
        return info;
    }

    /**
     * Only records the call, unlike media3, which checks the controller's command and then runs
     * the task.
     */
    public void dispatchCommand(int commandCode, CommandTask task, RemoteUser user, boolean flag) {
        dispatchedCommands.add(new Object[] {commandCode, task, user, flag});
    }
}
