// Stand-in for React's host state logger: records each step it is told.
package i3;

import java.util.ArrayList;
import java.util.List;

public class ReactStateTracker {
    public final List<String> steps = new ArrayList<>();

    public void enterState(String step, String detail) { steps.add(detail == null ? step : step + ": " + detail); }
}
