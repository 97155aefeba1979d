// Stand-in for media3's media button receiver of a session: the session and its pending task.
package session;

public class MediaButtonHandler {
    public final SessionImpl session;
    public Runnable pendingTask;

    public MediaButtonHandler(SessionImpl session) {
        this.session = session;
    }
}
