// Stand-in for the fragment animation info: its effect, whose owner completes it.
package androidx.fragment.app;

public class f_2 {
    public final Effect c;

    public f_2(Object owner) {
        this.c = new Effect(owner);
    }

    public static class Effect {
        public final Object q;

        public Effect(Object q) {
            this.q = q;
        }
    }
}
