// Stand-in for datatransport's CCT backend: decorates events before they are stored (plain: unchanged).
package backends;

import backend.TransportBackend;
import transport.TransportEvent;

public class DecoratingBackend implements TransportBackend {
    public TransportEvent decorate(TransportEvent event) {
        return event;
    }
}
