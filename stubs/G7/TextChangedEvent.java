// Stand-in for a React text-change event: holds its text, surface id, view tag and event count.
package G7;

public class TextChangedEvent {
    public final String text;
    public final int surfaceId;
    public final int viewTag;
    public final int eventCount;

    public TextChangedEvent(String text, int surfaceId, int viewTag, int eventCount) {
        this.text = text; this.surfaceId = surfaceId; this.viewTag = viewTag; this.eventCount = eventCount;
    }
}
