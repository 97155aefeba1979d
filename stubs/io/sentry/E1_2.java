// Stand-in for a Sentry callback that is handed an event.
package io.sentry;

public interface E1_2 {
    void b(N2_2 event);
}
