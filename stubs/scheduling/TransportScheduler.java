// Stand-in for datatransport's DefaultScheduler: its backend registry, guard and logger; schedules events on its executor.
package scheduling;

import app.dispatch.MultiTask;

import backend.TransportBackend;
import callbacks.ScheduleCallback;
import guard.WorkGuard;
import transport.TransportContext;
import transport.TransportEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Its backend registry is a plain string-keyed map, not datatransport's BackendRegistry interface.
 */
public class TransportScheduler {
    public static final Logger LOGGER = Logger.getLogger(TransportScheduler.class.getName());

    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public final WorkGuard guard;
    public final Executor executor;

    public TransportScheduler(WorkGuard guard, Executor executor) {
        this.guard = guard;
        this.executor = executor;
    }

    public void schedule(TransportContext context, TransportEvent event, ScheduleCallback callback) {
        executor.execute(new MultiTask(this, context, callback, event));
    }
}
