// Stand-in for Sentry replay's PixelCopyStrategy: its bitmap, matrix, flags and the callback it hands frames to.
package io.sentry.android.replay.screenshot;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import io.sentry.SentryOptions;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

public class f_2 {
    public final Callback a;
    public final SentryOptions b;
    public final Bitmap g;
    public final Lazy<Matrix> i;
    public final AtomicBoolean j_2 = new AtomicBoolean(false);
    public final AtomicBoolean l = new AtomicBoolean(true);
    public final AtomicBoolean m = new AtomicBoolean(false);

    public interface Callback {
        void O(Bitmap bitmap);
    }

    public f_2(Callback a, SentryOptions b, Bitmap g, Lazy<Matrix> i) {
        this.a = a;
        this.b = b;
        this.g = g;
        this.i = i;
    }
}
