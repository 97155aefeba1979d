// Stand-in for Sentry replay's masking visitor: paints over masked nodes and lists their bounds.
package io.sentry.android.replay.capture;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

import io.sentry.android.replay.viewhierarchy.f_2;

import kotlin.jvm.functions.Function1;

public class g_2 implements Function1<f_2, Boolean> {
    public final io.sentry.android.replay.screenshot.f_2 strategy;
    public final List<Object> masked;
    public final Canvas canvas;

    public g_2(io.sentry.android.replay.screenshot.f_2 strategy, List<Object> masked, Canvas canvas) {
        this.strategy = strategy;
        this.masked = masked;
        this.canvas = canvas;
    }

    @Override
    public Boolean invoke(f_2 node) {
        if (node.shouldMask) {
            Rect rect = new Rect(node.bounds);
            masked.add(rect);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawRect(rect, paint);
        }
        return true;
    }
}
