// Stand-in for AndroidX's ComponentActivity lifecycle: a registry that records its observers.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final Registry lifecycleRegistry = new Registry();

    public static class Registry {
        public final List<Object> observers = new ArrayList<>();

        public void addObserver(Object observer) {
            observers.add(observer);
        }
    }
}
