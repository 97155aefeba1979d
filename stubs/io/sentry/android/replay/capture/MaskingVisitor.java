// Stand-in for Sentry replay's masking visitor: paints over masked nodes and lists their bounds.
package io.sentry.android.replay.capture;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;

import kotlin.jvm.functions.Function1;

public class MaskingVisitor implements Function1<ViewHierarchyNode, Boolean> {
    public final PixelCopyStrategy strategy;
    public final List<Object> masked;
    public final Canvas canvas;

    public MaskingVisitor(PixelCopyStrategy strategy, List<Object> masked, Canvas canvas) {
        this.strategy = strategy;
        this.masked = masked;
        this.canvas = canvas;
    }

    @Override
    public Boolean invoke(ViewHierarchyNode node) {
        // Every masked node is painted solid black over its bounds here, whereas Sentry samples a
        // colour for each masked area.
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
