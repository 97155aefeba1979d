// Stand-in for media3's MediaSession.ConnectionResult: the commands and layout granted to a controller.
package session;

import collections.ButtonList;
import media.PlayerCommands;

/**
 * Unlike media3's ConnectionResult, it lacks the isAccepted flag.
 */
public class ConnectionResult {
    public final SessionCommands sessionCommands;
    public final PlayerCommands playerCommands;
    public final ButtonList customLayout;
    public final ButtonList commandButtons;

    public ConnectionResult(SessionCommands sessionCommands, PlayerCommands playerCommands, ButtonList customLayout, ButtonList commandButtons) {
        this.sessionCommands = sessionCommands; this.playerCommands = playerCommands;
        this.customLayout = customLayout; this.commandButtons = commandButtons;
    }
}
