// Stand-in for ExoPlayer's Cue: a subtitle cue and its Bundle form.
package subtitle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spanned;
import java.util.ArrayList;

public final class Cue {
    public static final String KEY_TEXT = "text";
    public static final String KEY_SPANS = "spans";
    public static final String KEY_TEXT_ALIGNMENT = "text_alignment";
    public static final String KEY_MULTI_ROW_ALIGNMENT = "multi_row_alignment";
    public static final String KEY_BITMAP = "bitmap";
    public static final String KEY_BITMAP_BYTES = "bitmap_bytes";
    public static final String KEY_LINE = "line";
    public static final String KEY_LINE_TYPE = "line_type";
    public static final String KEY_LINE_ANCHOR = "line_anchor";
    public static final String KEY_POSITION = "position";
    public static final String KEY_POSITION_ANCHOR = "position_anchor";
    public static final String KEY_TEXT_SIZE = "text_size";
    public static final String KEY_TEXT_SIZE_TYPE = "text_size_type";
    public static final String KEY_SIZE = "size";
    public static final String KEY_BITMAP_HEIGHT = "bitmap_height";
    public static final String KEY_WINDOW_COLOR = "window_color";
    public static final String KEY_WINDOW_COLOR_SET = "window_color_set";
    public static final String KEY_VERTICAL_TYPE = "vertical_type";
    public static final String KEY_SHEAR = "shear";
    public static final String KEY_Z_INDEX = "z_index";

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;
    public final int zIndex;

    /**
     * Takes any mix of text and bitmap, unlike ExoPlayer's Cue, which requires exactly one of the
     * two to be non-null.
     */
    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees, int zIndex) {
        // Keeps the text object as passed, unlike ExoPlayer's Cue, which copies a Spanned into a
        // SpannedString and other text into a String.
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
        this.zIndex = zIndex;
    }

    /** The cue as a Bundle, in the keys that rebuild it. */
    public Bundle getValue() {
        Bundle bundle = new Bundle();
        if (text != null) {
            bundle.putCharSequence(KEY_TEXT, text);
            if (text instanceof Spanned) {
                ArrayList<Bundle> spans = spanBundles((Spanned) text);
                if (!spans.isEmpty()) bundle.putParcelableArrayList(KEY_SPANS, spans);
            }
        }
        bundle.putSerializable(KEY_TEXT_ALIGNMENT, textAlignment);
        bundle.putSerializable(KEY_MULTI_ROW_ALIGNMENT, multiRowAlignment);
        if (bitmap != null) bundle.putParcelable(KEY_BITMAP, bitmap);
        bundle.putFloat(KEY_LINE, line);
        bundle.putInt(KEY_LINE_TYPE, lineType);
        bundle.putInt(KEY_LINE_ANCHOR, lineAnchor);
        bundle.putFloat(KEY_POSITION, position);
        bundle.putInt(KEY_POSITION_ANCHOR, positionAnchor);
        bundle.putInt(KEY_TEXT_SIZE_TYPE, textSizeType);
        bundle.putFloat(KEY_TEXT_SIZE, textSize);
        bundle.putFloat(KEY_SIZE, size);
        bundle.putFloat(KEY_BITMAP_HEIGHT, bitmapHeight);
        bundle.putBoolean(KEY_WINDOW_COLOR_SET, windowColorSet);
        bundle.putInt(KEY_WINDOW_COLOR, windowColor);
        bundle.putInt(KEY_VERTICAL_TYPE, verticalType);
        bundle.putFloat(KEY_SHEAR, shearDegrees);
        bundle.putInt(KEY_Z_INDEX, zIndex);
        return bundle;
    }

    private static ArrayList<Bundle> spanBundles(Spanned text) {
        ArrayList<Bundle> result = new ArrayList<>();
        // Collects spans in the text's own order, unlike ExoPlayer's bundler, which gathers each
        // span kind in turn.
        for (Object span : text.getSpans(0, text.length(), Object.class)) {
            Bundle params = new Bundle();
            int type;
            if (span instanceof LabelSpan) {
                type = 1;
                params.putString(LabelSpan.KEY_LABEL, ((LabelSpan) span).label);
                params.putInt(LabelSpan.KEY_POSITION, ((LabelSpan) span).position);
            } else if (span instanceof MarkSpan) {
                type = 2;
                params.putInt(MarkSpan.KEY_SHAPE, ((MarkSpan) span).shape);
                params.putInt(MarkSpan.KEY_FILL, ((MarkSpan) span).fill);
                params.putInt(MarkSpan.KEY_POSITION, ((MarkSpan) span).position);
            } else if (span instanceof HorizontalSpan) {
                type = 3;
                params = null;
            } else if (span instanceof NamedSpan) {
                type = 4;
                params.putString(NamedSpan.KEY_NAME, ((NamedSpan) span).name);
            } else {
                continue;
            }
            Bundle spanBundle = new Bundle();
            spanBundle.putInt(SpanKeys.START, text.getSpanStart(span));
            spanBundle.putInt(SpanKeys.END, text.getSpanEnd(span));
            spanBundle.putInt(SpanKeys.FLAGS, text.getSpanFlags(span));
            spanBundle.putInt(SpanKeys.TYPE, type);
            if (params != null) spanBundle.putBundle(SpanKeys.PARAMS, params);
            result.add(spanBundle);
        }
        return result;
    }
}
