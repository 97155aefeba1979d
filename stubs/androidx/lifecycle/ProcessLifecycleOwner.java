// Stand-in for androidx's ProcessLifecycleOwner: its counters, flags and the events its registry received.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner {
    public int q;
    public int r;
    public boolean s = true;
    public boolean t = true;
    public final Registry v = new Registry();

    public static class Registry {
        public final List<l_2> events = new ArrayList<>();

        public void d(l_2 event) {
            events.add(event);
        }
    }
}
