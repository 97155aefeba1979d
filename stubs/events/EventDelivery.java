// Stand-in for delivering a renderer event to the player's event sink.
package events;

import java.util.List;

public class EventDelivery {
    @SuppressWarnings("unchecked")
    public static void deliver(Object sink, Object event) {
        ((List<Object>) sink).add(event);
    }
}
