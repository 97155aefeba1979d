// Stand-in for androidx WindowInsetsCompat: b() gives the system bar insets (d is the bottom).
package androidx.core.view;

import android.view.WindowInsets;

public class f0_2 {
    public final WindowInsets insets;

    public f0_2(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets b() {
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        return new Insets(bars.left, bars.top, bars.right, bars.bottom);
    }

    /** androidx Insets: a left, b top, c right, d bottom. */
    public static class Insets {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        public Insets(int a, int b, int c, int d) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }
}
