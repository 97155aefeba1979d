// Stand-in for the video component holding its player core.
package videoui;

import player.PlayerCore;

public class ThemeHolder {
    public final PlayerCore core;

    public ThemeHolder(PlayerCore core) {
        this.core = core;
    }
}
