// Stand-in for AndroidX Activity's lifecycle observer that joins a back-press dispatcher to an activity's lifecycle.
package androidx.activity;

public class e_2 {
    public final int kind;
    public final Object dispatcher;
    public final Object owner;

    public e_2(int kind, Object dispatcher, Object owner) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.owner = owner;
    }
}
