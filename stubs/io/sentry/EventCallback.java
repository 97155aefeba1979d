// Stand-in for a Sentry callback that is handed an event.
package io.sentry;

public interface EventCallback {
    void onEvent(Event event);
}
