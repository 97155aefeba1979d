// Stand-in for ExoPlayer's component listener under the name a surface owner keeps: see PlayerComponentListener.
package render;

import player.PlayerComponentListener;

public class RootViewHolder extends PlayerComponentListener {
    public RootViewHolder() {
        super(new Player());
    }
}
