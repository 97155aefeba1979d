// Stand-in for a playback session: counts the updates it was asked for.
package media;

public class PlaybackSession {
    public int updateCount;

    public void update() {
        updateCount++;
    }
}
