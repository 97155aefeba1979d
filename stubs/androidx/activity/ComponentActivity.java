// Stand-in for AndroidX's ComponentActivity lifecycle: a registry that takes observers.
package androidx.activity;

public class ComponentActivity {
    public final Registry lifecycleRegistry = new Registry();

    public static class Registry {
        /**
         * Ignores the observer; AndroidX's LifecycleRegistry keeps it and sends it the events up
         * to the current state.
         */
        public void addObserver(Object observer) {
        }
    }
}
