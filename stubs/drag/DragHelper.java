// Stand-in for ViewDragHelper: whether it is still settling a view.
package drag;

public class DragHelper {
    public boolean settling;

    public boolean isSettling() {
        return settling;
    }
}
