// Stand-in for datatransport's SQLite event store: runs critical sections under its lock and keeps persisted events.
package store;

import guard.WorkGuard;
import transport.TransportContext;
import transport.TransportEvent;

import java.util.ArrayList;
import java.util.List;

public class EventStore implements WorkGuard {
    /** Each entry is {TransportContext, TransportEvent}. */
    public final List<Object[]> persisted = new ArrayList<>();

    /**
     * Runs the work under this object's lock, unlike datatransport's SQLite store, which runs it
     * in a database transaction.
     */
    public synchronized void runCritical(Runnable work) {
        work.run();
    }

    public synchronized void persist(TransportContext context, TransportEvent event) {
        persisted.add(new Object[] {context, event});
    }
}
