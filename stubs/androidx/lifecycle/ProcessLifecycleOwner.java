// Stand-in for androidx's ProcessLifecycleOwner: its counters, flags and the events its registry received.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final Registry registry = new Registry();

    public static class Registry {
        public final List<Lifecycle.Event> events = new ArrayList<>();

        public void handleLifecycleEvent(Lifecycle.Event event) {
            events.add(event);
        }
    }
}
