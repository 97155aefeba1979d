// Stand-in for a screen updater: counts the updates it ran.
package screens;

public class ScreenUpdater {
    public int updateCount;

    public void update() {
        updateCount++;
    }
}
