// Stand-in for MediaSessionCompat's implementation: holds its compat token and the queue set on it.
package compat;

import android.media.session.MediaSession;

import java.util.ArrayList;
import java.util.List;

public class SessionCompatImpl {
    public final Token compatToken;
    public List<QueueItem> queue;
    public final List<List<QueueItem>> queueUpdates = new ArrayList<>();

    public SessionCompatImpl(MediaSession.Token platformToken) { this.compatToken = new Token(platformToken); }

    public static class Token {
        public final MediaSession.Token platformToken;

        public Token(MediaSession.Token platformToken) { this.platformToken = platformToken; }
    }
}
