// Stand-in for a side sheet's state settling tracker: the target state and whether a settle step is pending.
package sheet;

public class SettlingTracker {
    public Object behavior;
    public int targetState;
    public boolean pending;
    public int settleSteps;

    public void continueSettling(int state) {
        targetState = state;
        if (!pending) {
            // Counts a step here, unlike Material, which posts a settle runnable on the sheet's
            // view.
            pending = true;
            settleSteps++;
        }
    }
}
