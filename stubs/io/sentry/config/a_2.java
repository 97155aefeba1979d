// Stand-in for a merged helper class: hands a session event to the session's callbacks.
package io.sentry.config;

import session.SessionCallbacks;
import session.SessionEvent;

public class a_2 {
    public static void dispatchEvent(SessionCallbacks callbacks, SessionEvent event) {
        callbacks.onEvent(event);
    }
}
