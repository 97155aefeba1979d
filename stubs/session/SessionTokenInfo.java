// Stand-in for media3's SessionToken implementation: holds the token's extras.
package session;

import android.os.Bundle;

public class SessionTokenInfo {
    public final Bundle extras;

    public SessionTokenInfo(Bundle extras) { this.extras = extras; }
}
