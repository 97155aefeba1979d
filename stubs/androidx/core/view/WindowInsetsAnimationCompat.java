// Stand-in for AndroidX's WindowInsetsAnimationCompat: an insets animation that callbacks follow.
package androidx.core.view;

public class WindowInsetsAnimationCompat {
}
