// Stand-in for Sentry replay's PixelCopyStrategy: its bitmap, matrix, flags and the callback it hands frames to.
package io.sentry.android.replay.screenshot;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import io.sentry.SentryOptions;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

/**
 * This stub only holds state and never copies pixels, unlike Sentry's strategy, which fills the
 * bitmap through PixelCopy.
 */
public class PixelCopyStrategy {
    public final Callback callback;
    public final SentryOptions options;
    public final Bitmap bitmap;
    public final Lazy<Matrix> matrix;
    public final AtomicBoolean lastCaptureSuccessful = new AtomicBoolean(false);
    public final AtomicBoolean contentChanged = new AtomicBoolean(true);
    public final AtomicBoolean isClosed = new AtomicBoolean(false);

    public interface Callback {
        void onScreenshotRecorded(Bitmap bitmap);
    }

    public PixelCopyStrategy(Callback callback, SentryOptions options, Bitmap bitmap, Lazy<Matrix> matrix) {
        this.callback = callback;
        this.options = options;
        this.bitmap = bitmap;
        this.matrix = matrix;
    }
}
