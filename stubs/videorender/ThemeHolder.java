// Stand-in for the video renderer's holder of the player's component listener.
package videorender;

import player.PlayerComponentListener;

public class ThemeHolder {
    public final PlayerComponentListener listener;

    public ThemeHolder(PlayerComponentListener listener) {
        this.listener = listener;
    }
}
