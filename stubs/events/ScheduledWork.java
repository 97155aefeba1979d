// Stand-in for datatransport's scheduler critical section: kind 3 persists the event in the scheduler's store.
package events;

import scheduling.TransportScheduler;
import store.EventStore;
import transport.TransportContext;
import transport.TransportEvent;

public class ScheduledWork implements Runnable {
    public final TransportScheduler scheduler;
    public final TransportContext context;
    public final TransportEvent event;
    public final int kind;

    public ScheduledWork(TransportScheduler scheduler, TransportContext context, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only persists; datatransport's section also has the work scheduler schedule the context.
        if (kind == 3) {
            ((EventStore) scheduler.guard).persist(context, event);
        }
    }
}
