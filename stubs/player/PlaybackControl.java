// Stand-in for a playback control: whether it is enabled.
package player;

public class PlaybackControl {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
