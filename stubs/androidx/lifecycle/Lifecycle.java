// Stand-in for androidx's Lifecycle: only its Event.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {
        ON_PAUSE, ON_STOP
    }
}
