// Stand-in for media3's PlayerWrapper: gives the player's available commands.
package session;

import media.PlayerCommands;

public class PlayerWrapper {
    public PlayerCommands availableCommands;

    public PlayerWrapper(PlayerCommands availableCommands) { this.availableCommands = availableCommands; }

    public PlayerCommands getAvailableCommands() { return availableCommands; }
}
