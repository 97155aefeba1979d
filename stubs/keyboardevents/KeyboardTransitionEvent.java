// Stand-in for the keyboard controller's transition event.
package keyboardevents;

public class KeyboardTransitionEvent {
    public static final String END = "topKeyboardMoveEnd";

    public final int surfaceId;
    public final int viewId;
    public final String type;
    public final double height;
    public final double progress;
    public final int duration;
    public final int tag;

    public KeyboardTransitionEvent(int surfaceId, int viewId, String type, double height, double progress, int duration, int tag) {
        this.surfaceId = surfaceId;
        this.viewId = viewId;
        this.type = type;
        this.height = height;
        this.progress = progress;
        this.duration = duration;
        this.tag = tag;
    }
}
