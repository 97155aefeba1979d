// Stand-in for a screen container: a scheduled update flag and the count of updates performed.
package screens;

public class ScreenContainerView {
    public boolean updateScheduled;
    public int updateCount;

    public void performUpdate(ScreenContainerView container) {
        container.updateCount++;
    }
}
