// Stand-in for ExoPlayer's RubySpan: annotation text and its position.
package subtitle;

public final class LabelSpan {
    public static final String KEY_LABEL = "label_text";
    public static final String KEY_POSITION = "label_position";

    public final String label;
    public final int position;

    public LabelSpan(String label, int position) {
        this.label = label;
        this.position = position;
    }
}
