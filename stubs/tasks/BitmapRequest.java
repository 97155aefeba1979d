// Stand-in for a bitmap request: its suspending loader, called with a continuation.
package tasks;

public class BitmapRequest {
    public final Object loader;

    public BitmapRequest(Object loader) {
        this.loader = loader;
    }
}
