// Stand-in for appcompat's animator listeners: records the animation's end.
package delegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public boolean ended;

    public AnimationListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ended = true;
    }
}
