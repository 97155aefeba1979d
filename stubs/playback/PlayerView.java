// Stand-in for the player type a WeakPlayerRef refers to.
package playback;

public interface PlayerView {
}
