// Stand-in for media3's ConnectionState: what a controller gets on connecting, as a Bundle.
package session;

import android.media.session.MediaSession;
import android.os.Bundle;

import collections.ButtonList;
import media.PlayerCommands;

import java.util.ArrayList;

public class ConnectionState {
    public final Object sessionBinder;
    public final ButtonList customLayout;
    public final ButtonList commandButtons;
    public final ButtonList mediaButtons;
    public final SessionCommands sessionCommands;
    public final PlayerCommands playerCommandsFromSession;
    public final PlayerCommands playerCommandsFromPlayer;
    public final Bundle tokenExtras;
    public final Bundle sessionExtras;
    public final PlayerInfo playerInfo;
    public final MediaSession.Token platformToken;

    public ConnectionState(Object sessionBinder, ButtonList customLayout, ButtonList commandButtons, ButtonList mediaButtons,
                           SessionCommands sessionCommands, PlayerCommands playerCommandsFromSession,
                           PlayerCommands playerCommandsFromPlayer, Bundle tokenExtras, Bundle sessionExtras,
                           PlayerInfo playerInfo, MediaSession.Token platformToken) {
        this.sessionBinder = sessionBinder; this.customLayout = customLayout; this.commandButtons = commandButtons;
        this.mediaButtons = mediaButtons; this.sessionCommands = sessionCommands;
        this.playerCommandsFromSession = playerCommandsFromSession; this.playerCommandsFromPlayer = playerCommandsFromPlayer;
        this.tokenExtras = tokenExtras; this.sessionExtras = sessionExtras; this.playerInfo = playerInfo;
        this.platformToken = platformToken;
    }

    /**
     * Puts only the button lists' sizes and leaves out the session binder and player info, unlike
     * media3, whose bundle carries the binder, the button lists themselves and the player info.
     */
    public Bundle toBundle(int controllerInterfaceVersion) {
        Bundle b = new Bundle();
        b.putInt("interfaceVersion", controllerInterfaceVersion);
        b.putInt("customLayoutSize", customLayout == null ? 0 : customLayout.size());
        b.putInt("commandButtonsSize", commandButtons == null ? 0 : commandButtons.size());
        b.putInt("mediaButtonsSize", mediaButtons == null ? 0 : mediaButtons.size());
        b.putStringArrayList("sessionCommands", sessionCommands == null ? null : new ArrayList<>(sessionCommands.commands));
        b.putIntegerArrayList("playerCommandsFromSession", playerCommandsFromSession == null ? null : new ArrayList<>(playerCommandsFromSession.commands));
        b.putIntegerArrayList("playerCommandsFromPlayer", playerCommandsFromPlayer == null ? null : new ArrayList<>(playerCommandsFromPlayer.commands));
        b.putBundle("tokenExtras", tokenExtras);
        b.putBundle("sessionExtras", sessionExtras);
        b.putParcelable("platformToken", platformToken);
        return b;
    }
}
