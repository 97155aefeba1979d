// Stand-in for an R8-merged callback: holds its kind and the values it was built with.
package io.sentry.android.core.internal.gestures;

public class c_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public c_2(int kind, Object first) {
        this(kind, first, null);
    }

    public c_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
