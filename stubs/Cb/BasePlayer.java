// Stand-in for media3's BasePlayer: play() sets play-when-ready.
package Cb;

public abstract class BasePlayer {
    public boolean playWhenReady;

    /**
     * Only sets the field; media3's BasePlayer.play() calls setPlayWhenReady(true), which the
     * player implementation carries out.
     */
    public void play() {
        playWhenReady = true;
    }
}
