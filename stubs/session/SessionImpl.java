// Stand-in for media3's MediaSessionImpl: the session's state, its stub and callbacks; records media buttons it handles.
package session;

import android.os.Bundle;
import android.view.KeyEvent;

import collections.ButtonList;
import com.facebook.react.devsupport.MediaSessionTask;
import futures.PendingResult;
import futures.SettableResult;
import util.ResultConsumer;

import java.util.ArrayList;
import java.util.List;

public class SessionImpl {
    public final SessionCallbacks callback;
    public final SessionCallbacks callbacks;
    public final SessionStub stub;
    public PlayerWrapper playerWrapper;
    public PlayerInfo playerInfo;
    public LegacyStub legacyStub;
    public ButtonList customLayout;
    public ButtonList commandButtons;
    public ButtonList mediaButtons;
    public final Token sessionToken = new Token();
    public Bundle sessionExtras = new Bundle();
    public boolean notificationControllerConnected;
    public boolean released;
    public final List<KeyEvent> handledMediaButtons = new ArrayList<>();

    public static class Token {
        public SessionTokenInfo impl;
    }

    public SessionImpl(SessionCallbacks callback) {
        this.callback = callback;
        this.callbacks = callback;
        this.stub = new SessionStub(this);
    }

    /** Runs the task for the command and completes the future (MediaSessionTask 7). */
    public void runWithResult(SettableResult future, ResultConsumer task, PendingResult command) {
        new MediaSessionTask(this, future, task, command, 7).run();
    }

    /** Passes the player's events to the controllers' callback (MediaSessionTask 8). */
    public void dispatchEvents(ControllerEventCallback callback, ControllerInfo controller, List<ControllerInfo> controllers) {
        new MediaSessionTask(this, callback, controller, controllers, 8).run();
    }

    public boolean isReleased() {
        return released;
    }

    public ConnectionResult onConnect(ControllerInfo controller) {
        return callback.onConnect(this, controller);
    }

    public static boolean isNotificationController(ControllerInfo controller) {
        // Compares the package name with one fixed string, unlike media3, which checks for the
        // app's own package and the notification manager's connection hint.
        return controller != null && "androidx.media3.session.MediaNotificationManager".equals(controller.remoteUser.packageName);
    }

    public boolean isTrustedController(ControllerInfo controller) {
        return controller.trusted;
    }

    /**
     * Only records the key and returns true, unlike media3, which turns the key into player
     * actions such as play, pause or skip.
     */
    public boolean handleMediaButton(KeyEvent keyEvent, boolean doubleTap, boolean fromNotification) {
        handledMediaButtons.add(keyEvent);
        return true;
    }
}
