// Stand-in for a screens header config: records the subviews added to it.
package W7;

import java.util.ArrayList;
import java.util.List;

public class h0_2 {
    public final List<a_2> subviews = new ArrayList<>();

    public static void i(h0_2 config, a_2 subview) { config.subviews.add(subview); }
}
