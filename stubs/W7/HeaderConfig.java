// Stand-in for a screens header config: records the subviews added to it.
package W7;

import java.util.ArrayList;
import java.util.List;

public class HeaderConfig {
    public final List<HeaderConfigSubview> subviews = new ArrayList<>();

    public static void addSubview(HeaderConfig config, HeaderConfigSubview subview) { config.subviews.add(subview); }
}
