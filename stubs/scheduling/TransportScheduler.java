// Stand-in for datatransport's DefaultScheduler: its backend registry, guard and logger.
package scheduling;

import backend.TransportBackend;
import guard.WorkGuard;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class TransportScheduler {
    public static final Logger LOGGER = Logger.getLogger(TransportScheduler.class.getName());

    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public final WorkGuard guard;

    public TransportScheduler(WorkGuard guard) {
        this.guard = guard;
    }
}
