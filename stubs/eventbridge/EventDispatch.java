// Stand-in for React Native's device-event emitter and event dispatcher: records what is sent.
package eventbridge;

import java.util.ArrayList;
import java.util.List;

public class EventDispatch {
    public static final List<Object[]> deviceEvents = new ArrayList<>();
    public static final List<Object> events = new ArrayList<>();

    /**
     * Only records the call; React Native sends it to JavaScript.
     */
    public static void emitDeviceEvent(Object context, String name, Object data) {
        deviceEvents.add(new Object[] {context, name, data});
    }

    public static void dispatchEvent(Object context, Object event) {
        events.add(event);
    }
}
