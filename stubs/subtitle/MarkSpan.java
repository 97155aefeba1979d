// Stand-in for ExoPlayer's TextEmphasisSpan: mark shape, fill and position.
package subtitle;

public final class MarkSpan {
    public static final String KEY_SHAPE = "mark_shape";
    public static final String KEY_FILL = "mark_fill";
    public static final String KEY_POSITION = "mark_position";

    public final int shape;
    public final int fill;
    public final int position;

    public MarkSpan(int shape, int fill, int position) {
        this.shape = shape;
        this.fill = fill;
        this.position = position;
    }
}
