// Stand-in for expo-video's weak player reference: released once the player is let go.
package playback;

import java.lang.ref.WeakReference;

public class WeakPlayerRef {
    public final WeakReference<PlayerView> playerReference;
    public boolean released;

    public WeakPlayerRef(PlayerView player) {
        this.playerReference = new WeakReference<>(player);
    }

    public void release() {
        released = true;
        playerReference.clear();
    }
}
