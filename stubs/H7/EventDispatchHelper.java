// Stand-in for React Native's UIManagerHelper event dispatch: records the events dispatched per context.
package H7;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventDispatchHelper {
    public static final List<Object[]> dispatched = new ArrayList<>();

    /**
     * Only records the pair in this stub; React Native hands the event to the surface's event
     * dispatcher.
     */
    public static void dispatchEvent(Context context, Object event) {
        synchronized (dispatched) { dispatched.add(new Object[] {context, event}); }
    }
}
