// Stand-in for media3's PlayerInfo: the player state sent to a controller.
package session;

import android.os.Bundle;

public class PlayerInfo {
    public final Bundle state;

    public PlayerInfo(Bundle state) { this.state = state; }
}
