// Stand-in for the session's per-controller event callback.
package session;

import java.util.List;

public interface ControllerEventCallback {
    void onEvents(PlayerWrapper player, ControllerInfo controller, List<ControllerInfo> connectedControllers);
}
