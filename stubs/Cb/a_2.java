// Stand-in for media3's BasePlayer: play() (r1) sets play-when-ready.
package Cb;

public abstract class a_2 {
    public boolean playWhenReady;

    public void r1() {
        playWhenReady = true;
    }
}
