// Stand-in for a layout root: counts measure-and-layout passes.
package layout;

public class LayoutRoot {
    public int layoutCount;

    public void measureAndLayout() {
        layoutCount++;
    }
}
