// Stand-in for the fragment animation info: its effect, whose owner completes it.
package androidx.fragment.app;

public class AnimationInfo {
    public final Effect effect;

    public AnimationInfo(Object owner) {
        this.effect = new Effect(owner);
    }

    public static class Effect {
        public final Object operation;

        public Effect(Object operation) {
            this.operation = operation;
        }
    }
}
