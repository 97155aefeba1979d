// Stand-in for media3's MediaSessionLegacyStub: holds the compat session and sets its queue.
package session;

import compat.QueueItem;
import compat.SessionCompatImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * setQueue also keeps a copy per call, which MediaSessionCompat doesn't.
 */
public class LegacyStub {
    public final SessionCompat sessionCompat;

    public LegacyStub(SessionCompat sessionCompat) { this.sessionCompat = sessionCompat; }

    public static void setQueue(SessionCompat sessionCompat, List<QueueItem> queue) {
        SessionCompatImpl impl = (SessionCompatImpl) sessionCompat.impl;
        impl.queue = queue;
        impl.queueUpdates.add(new ArrayList<>(queue));
    }

    public static class SessionCompat {
        public final Object impl;

        public SessionCompat(Object impl) { this.impl = impl; }
    }
}
