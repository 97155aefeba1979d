// Stand-in for media3's MediaSessionImpl: the session's state, its stub and callbacks; records media buttons it handles.
package session;

import android.os.Bundle;
import android.view.KeyEvent;

import collections.ButtonList;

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

    public boolean isReleased() {
        return released;
    }

    public ConnectionResult onConnect(ControllerInfo controller) {
        return callback.onConnect(this, controller);
    }

    public static boolean isNotificationController(ControllerInfo controller) {
        return controller != null && "androidx.media3.session.MediaNotificationManager".equals(controller.remoteUser.packageName);
    }

    public boolean isTrustedController(ControllerInfo controller) {
        return controller.trusted;
    }

    public boolean handleMediaButton(KeyEvent keyEvent, boolean doubleTap, boolean fromNotification) {
        handledMediaButtons.add(keyEvent);
        return true;
    }
}
