// Stand-in for media3's MediaSession.Callback: decides connections and receives session events.
package session;

public interface SessionCallbacks {
    ConnectionResult onConnect(SessionImpl session, ControllerInfo controller);

    void onEvent(SessionEvent event);
}
