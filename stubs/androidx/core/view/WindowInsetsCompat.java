// Stand-in for androidx WindowInsetsCompat: getSystemBarInsets() gives the system bar insets.
package androidx.core.view;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * Uses the platform Type.systemBars(), present only from API 30; AndroidX also gives these
     * insets on older levels.
     */
    public Insets getSystemBarInsets() {
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        return new Insets(bars.left, bars.top, bars.right, bars.bottom);
    }

    /** androidx Insets. */
    public static class Insets {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public Insets(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
