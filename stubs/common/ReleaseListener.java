// Stand-in for ExoPlayer's audio sink release listener.
package common;

public interface ReleaseListener {
    void onReleased();
}
