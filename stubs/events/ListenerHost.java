// Stand-in for a host of one-shot listeners: registered callbacks run when the host fires.
package events;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerHost {
    public final Registry listeners = new Registry();

    public static class Registry {
        public final List<Runnable> callbacks = new CopyOnWriteArrayList<>();

        public void register(Runnable callback) {
            callbacks.add(callback);
        }

        public void unregister(Runnable callback) {
            callbacks.remove(callback);
        }

        public void fire() {
            for (Runnable callback : new ArrayList<>(callbacks)) callback.run();
        }
    }
}
