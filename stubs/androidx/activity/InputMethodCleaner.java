// Stand-in for androidx.activity's input-method leak cleaner: usable when the IMM fields exist, else the unavailable one.
package androidx.activity;

public class InputMethodCleaner {
    public static final InputMethodCleaner unavailable = new InputMethodCleaner(false);

    public final boolean available;

    public InputMethodCleaner() { this(true); }

    private InputMethodCleaner(boolean available) { this.available = available; }
}
